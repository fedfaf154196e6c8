package unnamed;

/**
 * Holds its pivot x.
 */
public class PivotGroup {
    public float pivotX;

    public float getPivotX() {
        return pivotX;
    }
}
