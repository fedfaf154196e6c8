package unnamed;

/**
 * Notes that it was told to sync.
 */
public class SyncState {
    public boolean synced;

    public void sync() {
        synced = true;
    }
}
