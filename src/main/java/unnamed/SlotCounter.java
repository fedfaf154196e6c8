package unnamed;

/**
 * Notes that it was told to fail.
 */
public class SlotCounter {
    public boolean failed;

    public void fail() {
        failed = true;
    }
}
