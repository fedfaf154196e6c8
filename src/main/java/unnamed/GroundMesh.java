package unnamed;

/**
 * The map's ground (GND) as one mesh of the scene.
 */
public class GroundMesh {
    /** The ground's tiles, in chunks with their bounds. */
    public TileRenderer tiles;
}
