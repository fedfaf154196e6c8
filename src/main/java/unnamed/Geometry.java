package unnamed;

/**
 * Cell geometry of the map: the cell offsets of the eight directions a path is written in, and
 * the walking test between two cells.
 */
public class Geometry {
    public static final short[] offsetX = StringTable.dx;
    public static final short[] offsetY = StringTable.dy;

    /**
     * True when a walking path leads from (x0, y0) to (x1, y1) over the map (see
     * StringTable.check); the path found goes into path, or nowhere when path is null.
     */
    public static boolean isPassable(WeightedPath path, int x0, int y0, int x1, int y1, boolean attack,
                                     GatData gat, int reach, int maxSteps, int maxNodes) {
        return StringTable.check(path != null ? path : new WeightedPath(), x0, y0, x1, y1, attack, gat, reach, maxSteps, maxNodes);
    }
}
