package unnamed;

/**
 * Holds its stroke color.
 */
public class StrokeDrawable {
    public int strokeColor;

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
