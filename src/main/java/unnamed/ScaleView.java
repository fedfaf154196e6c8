package unnamed;

/**
 * Holds its scale y and scale x.
 */
public class ScaleView {
    public float scaleY = 1f;
    public float scaleX = 1f;

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }
}
