package unnamed;

/**
 * The map's ground (GND) as one mesh of the scene.
 */
public class GroundMesh {
}
