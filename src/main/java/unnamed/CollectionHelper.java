package unnamed;

/**
 * Guard the resource index calls when its name map is missing: clear resets its state.
 */
public class CollectionHelper {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public boolean failed;

    public void clear() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }
}
