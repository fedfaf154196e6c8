package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * One block of ground (8 by 8 tiles) ready to draw: its vertices, colours, indices and the box
 * that decides whether it is in view.
 */
public class GroundChunk {
    public FloatBuffer vertices;
    public ShortBuffer indices;
    public FloatBuffer colors;
    public BoundingBox bounds;

    public GroundChunk() {
    }
}
