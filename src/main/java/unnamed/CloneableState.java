package unnamed;

/**
 * Copies itself.
 */
public class CloneableState {
    @Override
    public CloneableState clone() {
        return new CloneableState();
    }
}
