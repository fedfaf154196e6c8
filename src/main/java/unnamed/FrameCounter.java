package unnamed;

/**
 * Notes that it was told to fail and zeroes its state when told to reset.
 */
public class FrameCounter {
    public boolean failed;

    public void fail() {
        failed = true;
    }

    public void reset() {
        failed = false;
    }
}
