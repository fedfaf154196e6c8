package unnamed;

/**
 * Notes that it was told to prepare.
 */
public class PendingState {
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
