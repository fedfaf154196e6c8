package unnamed;

/**
 * A GND ground file being read: its tiles are read against it, one GndTile each.
 */
public class GndFile {
    public GndTile[] tiles;
}
