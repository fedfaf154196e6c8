package unnamed;

/**
 * Per-vertex colour data of a unit's render buffers (RenderBufferSet.colors, highlight).
 */
public class ColorData {
}
