package unnamed;

/**
 * Counts its ticks.
 */
public class FrameTicker {
    public int ticks;

    public void tick() {
        ticks++;
    }
}
