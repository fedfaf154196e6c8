package unnamed;

/**
 * Holds its fill color.
 */
public class FillStyle {
    public int fillColor;

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
