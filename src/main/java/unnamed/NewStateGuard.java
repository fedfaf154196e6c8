package unnamed;

/**
 * Keeps the old and new state of the last change it was told of.
 */
public class NewStateGuard {
    public int oldState;
    public int newState;
    public boolean triggered;

    public void trigger(int oldState, int newState) {
        this.oldState = oldState;
        this.newState = newState;
        triggered = true;
    }
}
