package unnamed;

/**
 * Notes that it was told to trigger.
 */
public class HomunculusGuard {
    public boolean triggered;

    public void trigger() {
        triggered = true;
    }
}
