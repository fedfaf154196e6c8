package unnamed;

/**
 * Holds its y position.
 */
public class PositionTracker {
    public long y;

    public void setY(long y) {
        this.y = y;
    }
}
