package unnamed;

/**
 * Notes that it was told to report missing.
 */
public class TypedCache<T> {
    public int code;
    public boolean missing;

    public void reportMissing(int code) {
        this.code = code;
        missing = true;
    }
}
