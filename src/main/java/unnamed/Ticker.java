package unnamed;

/**
 * Counts its ticks.
 */
public class Ticker {
    public int ticks;

    public void tick() {
        ticks++;
    }
}
