package unnamed;

/**
 * Holds its root alpha.
 */
public class VectorImage {
    public int rootAlpha = 255;

    public void setRootAlpha(int rootAlpha) {
        this.rootAlpha = rootAlpha;
    }
}
