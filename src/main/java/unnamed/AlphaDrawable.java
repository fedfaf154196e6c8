package unnamed;

/**
 * Holds its alpha.
 */
public class AlphaDrawable {
    public int alpha = 255;

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
