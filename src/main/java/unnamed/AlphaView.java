package unnamed;

/**
 * Holds its alpha.
 */
public class AlphaView {
    public float alpha;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
