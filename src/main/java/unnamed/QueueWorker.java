package unnamed;

/**
 * Notes that it was told to drain.
 */
public class QueueWorker {
    public boolean drained;

    public void drain() {
        drained = true;
    }
}
