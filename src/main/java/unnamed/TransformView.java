package unnamed;

/**
 * Holds its scale x, translate x and pivot x.
 */
public class TransformView {
    public float scaleX = 1f;
    public float translateX;
    public float pivotX;

    public float getScaleX() {
        return scaleX;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }
}
