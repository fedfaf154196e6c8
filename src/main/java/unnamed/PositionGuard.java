package unnamed;

/**
 * Notes that it was told to trigger.
 */
public class PositionGuard {
    public boolean triggered;

    public void trigger() {
        triggered = true;
    }
}
