package unnamed;

/**
 * Checks that a bundle size it is given is not negative.
 */
public class AbstractSlot {
    public float bundleSize;

    public boolean verifyBundleSize(float size) {
        bundleSize = size;
        return size >= 0f;
    }
}
