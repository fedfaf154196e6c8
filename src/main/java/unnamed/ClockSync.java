package unnamed;

/**
 * Notes the time it was last synchronised.
 */
public class ClockSync {
    public long syncedAt;

    public void sync() {
        syncedAt = System.currentTimeMillis();
    }
}
