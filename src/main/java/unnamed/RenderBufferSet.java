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
}
