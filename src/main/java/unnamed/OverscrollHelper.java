package unnamed;

/**
 * Tracks whether an overscroll effect is running; stop ends it.
 */
public class OverscrollHelper {
    public boolean running;

    public void stop() {
        running = false;
    }
}
