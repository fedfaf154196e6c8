package unnamed;

/**
 * Notes that it was told to rebuild.
 */
public class EntryListCache {
    public boolean rebuilt;

    public void rebuild() {
        rebuilt = true;
    }
}
