package unnamed;

/**
 * Width of a stroke to draw with.
 */
public class StrokePaint {
    public float strokeWidth;

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }
}
