package unnamed;

/**
 * Holds its root alpha.
 */
public class PathRenderer {
    public int rootAlpha = 255;

    public void setRootAlpha(int rootAlpha) {
        this.rootAlpha = rootAlpha;
    }
}
