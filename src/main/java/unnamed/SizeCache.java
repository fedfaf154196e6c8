package unnamed;

/**
 * Notes that it was told to invalidate.
 */
public class SizeCache {
    public boolean invalid;

    public void invalidate() {
        invalid = true;
    }
}
