package unnamed;

/**
 * Notes that it was told to trigger.
 */
public class CellGuard {
    public boolean triggered;

    public void trigger() {
        triggered = true;
    }
}
