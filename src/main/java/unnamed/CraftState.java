package unnamed;

/**
 * Zeroes its state when told to rollback.
 */
public class CraftState {
    public int state;

    public void rollback() {
        state = 0;
    }
}
