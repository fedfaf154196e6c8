package unnamed;

/**
 * Counts its ticks.
 */
public class FrameClock {
    public int ticks;

    public void tick() {
        ticks++;
    }
}
