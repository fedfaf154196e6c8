package unnamed;

/**
 * Holds its stroke color and stroke width.
 */
public class StrokePath {
    public int strokeColor;
    public float strokeWidth = 1f;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
