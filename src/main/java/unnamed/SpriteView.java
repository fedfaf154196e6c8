package unnamed;

/**
 * Holds its pivot x, pivot y, rotation and scale y.
 */
public class SpriteView {
    public float pivotX;
    public float pivotY;
    public float rotation;
    public float scaleY = 1f;

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }
}
