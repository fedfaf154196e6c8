package unnamed;

/**
 * When a cooldown started and how long it lasts, in milliseconds.
 */
public class CooldownEntry {
    public long start;
    public long duration;

    public CooldownEntry(long start, long duration) {
        this.start = start;
        this.duration = duration;
    }
}
