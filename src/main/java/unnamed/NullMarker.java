package unnamed;

/**
 * Notes that it was told to report missing.
 */
public class NullMarker {
    public boolean missing;

    public void reportMissing() {
        missing = true;
    }
}
