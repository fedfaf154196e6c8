package unnamed;

/**
 * Copies itself.
 */
public class CloneableContainer {
    @Override
    public CloneableContainer clone() {
        return new CloneableContainer();
    }
}
