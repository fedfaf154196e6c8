package unnamed;

/**
 * Copies itself.
 */
public class SnapshotList<T> {
    @Override
    public SnapshotList<T> clone() {
        return new SnapshotList<>();
    }
}
