package unnamed;

/**
 * Counts its steps.
 */
public class FrameAdvancer {
    public int steps;

    public void advance() {
        steps++;
    }
}
