package unnamed;

/**
 * Holds a rotation in degrees.
 */
public class RotationHelper {
    public float rotation;

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
