package unnamed;

/**
 * Holds its scale x.
 */
public class ScaleTransform {
    public float scaleX = 1f;

    public float getScaleX() {
        return scaleX;
    }
}
