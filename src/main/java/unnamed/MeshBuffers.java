/*
 * Holds the data a mesh is drawn from: vertex attributes, triangle indices, color and vertex ids,
 * render states, batches and per-frame info.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class MeshBuffers {
    public FloatBuffer vertices;
    public FloatBuffer normals;
    public FloatBuffer uvs;

    public FloatBuffer colors;

    public ShortBuffer indices;
    public int[] colorIds;

    public final ArrayList<RenderState> renderStates = new ArrayList<>();
    public final ArrayList<RenderBatch> batches = new ArrayList<>();
    public int[] vertexIds;
    public FrameInfo[] frames;

    /**
     * Appends one triangle by looking up three chunk-local offsets in the chunk's id table and
     * narrowing each id to a short index.
     */
    public void putTriangle(ItemState2 meshChunk, int offset1, int offset2, int offset3) {
        this.indices.put((short) meshChunk.ids[offset1]);
        this.indices.put((short) meshChunk.ids[offset2]);
        this.indices.put((short) meshChunk.ids[offset3]);
    }
}
