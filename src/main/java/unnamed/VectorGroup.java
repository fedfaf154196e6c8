package unnamed;

/**
 * Holds its pivot y and scale x.
 */
public class VectorGroup {
    public float pivotY;
    public float scaleX = 1f;

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }
}
