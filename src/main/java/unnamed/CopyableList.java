package unnamed;

/**
 * Copies itself.
 */
public class CopyableList<T> {
    @Override
    public CopyableList<T> clone() {
        return new CopyableList<>();
    }
}
