package unnamed;

/**
 * Notes that it was told to flush all.
 */
public class FlaggedBaseHelper {
    public boolean flushed;

    public void flushAll() {
        flushed = true;
    }
}
