package unnamed;

/**
 * Tracks an offset that is shifted along one or two axes.
 */
public class OffsetTracker {
    public int x;
    public int y;

    public void shift(int dx) {
        x += dx;
    }

    public void shift(int dx, int dy) {
        x += dx;
        y += dy;
    }
}
