package unnamed;

/**
 * The map's water plane as one mesh of the scene.
 */
public class WaterMesh {
    /** The water's frames, in chunks with their bounds. */
    public LightData lights;
}
