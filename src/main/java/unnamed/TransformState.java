package unnamed;

/**
 * Holds its translate x and pivot x.
 */
public class TransformState {
    public float translateX;
    public float pivotX;

    public float getTranslateX() {
        return translateX;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }
}
