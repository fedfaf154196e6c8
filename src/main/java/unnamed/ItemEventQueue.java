package unnamed;

/**
 * Notes that it was told to drain.
 */
public class ItemEventQueue {
    public boolean drained;

    public void drain() {
        drained = true;
    }
}
