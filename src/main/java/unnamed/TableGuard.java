package unnamed;

/**
 * Notes that it was told to fail or trip.
 */
public class TableGuard {
    public boolean failed;
    public boolean tripped;

    public void fail() {
        failed = true;
    }

    public void trip() {
        tripped = true;
    }
}
