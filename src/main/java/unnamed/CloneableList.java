package unnamed;

/**
 * Copies itself.
 */
public class CloneableList<T> {
    @Override
    public CloneableList<T> clone() {
        return new CloneableList<>();
    }
}
