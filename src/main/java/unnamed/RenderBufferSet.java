package unnamed;

/**
 * Plain holder of render buffers and state. Every field starts null, 0 or false until it is
 * assigned.
 */
public class RenderBufferSet {
    public float scale;
    public ColorData colors;
    public GlVector normals;
    public GlVector bounds;
    public ColorData highlight;
    public QuadRenderer outline;
    public QuadRenderer mask;
    public QuadRenderer positions;
    public QuadRenderer shadow;
    public QuadRenderer uvs;
    public GlMatrix transform;
    public float vertices[];
    public GlVector tangents;
    public float texCoords[];
    public GlVector lights;
    public ModelTransformer modelTransform;
    public float[] offsets;
    public boolean visible;

    // What BattleView copies out of each unit for the render thread.
    public Object owner;
    public Object stats;
    public Object pathPoint;
    public Object coords;
    public Object coordsA;
    public Object pending;
    public float distance;
    public boolean highlighted;
    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public float[] matrixA;
    public float[] matrixB;
    public float[] spriteMatrix;
    public int spriteMode;
    public Object spriteCoords;
}
