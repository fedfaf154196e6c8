package unnamed;

/**
 * A vector buffer of a unit's render buffers (RenderBufferSet normals, bounds, tangents, lights).
 */
public class GlVector {
}
