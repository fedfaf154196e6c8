package unnamed;

/**
 * Notes that it was told to update.
 */
public class StateTracker {
    public boolean updated;

    public void update() {
        updated = true;
    }
}
