package unnamed;

/**
 * Holds its rotation and scale y.
 */
public class StubView {
    public float rotation;
    public float scaleY = 1f;

    public float getRotation() {
        return rotation;
    }

    public float getScaleY() {
        return scaleY;
    }
}
