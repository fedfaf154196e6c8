package unnamed;

/**
 * The map's water plane as one mesh of the scene.
 */
public class WaterMesh {
}
