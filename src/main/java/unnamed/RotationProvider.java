package unnamed;

/**
 * Holds its rotation.
 */
public class RotationProvider {
    public float rotation;

    public float getRotation() {
        return rotation;
    }
}
