package unnamed;

/**
 * Holds its root alpha.
 */
public class RootAlphaDrawable {
    public int rootAlpha = 255;

    public int getRootAlpha() {
        return rootAlpha;
    }
}
