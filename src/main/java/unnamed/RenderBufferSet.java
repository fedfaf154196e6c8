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

    // What BattleView copies out of each unit, steering state or spinner for the render thread:
    // the owner and what it is read through for its speed (stats: the owner itself), the frame to
    // draw, the owner's position and its pet's (coordsA), and the player's timed action.
    public Object owner;
    public Object stats;
    public PathPoint pathPoint;
    public float[] coords;
    public float[] coordsA;
    public TimedAction pending;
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
    public float[] spriteCoords;
}
