package unnamed;

/**
 * Keeps the last coordinate it was given.
 */
public class CoordinateFallback {
    public int x;
    public int y;

    public void handle(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
