package unnamed;

/**
 * Holds positions and hands out a copy of them.
 */
public class PositionCache {
    public int[] positions = new int[0];

    public int[] snapshot() {
        return positions.clone();
    }
}
