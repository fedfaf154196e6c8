package unnamed;

/**
 * Holds its scale y.
 */
public class FallbackView {
    public float scaleY = 1f;

    public float getScaleY() {
        return scaleY;
    }
}
