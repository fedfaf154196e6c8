package unnamed;

/**
 * Holds its fill color and stroke color.
 */
public class OutlinePath {
    public int fillColor;
    public int strokeColor;

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }
}
