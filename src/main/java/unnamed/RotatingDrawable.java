package unnamed;

/**
 * Holds its pivot x.
 */
public class RotatingDrawable {
    public float pivotX;

    public float getPivotX() {
        return pivotX;
    }
}
