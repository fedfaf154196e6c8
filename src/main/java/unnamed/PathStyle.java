package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class PathStyle {
    public int fillColor;
    public float strokeWidth;
    public int strokeColor;
    public float fillAlpha = 1f;

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getFillAlpha() {
        return fillAlpha;
    }
}
