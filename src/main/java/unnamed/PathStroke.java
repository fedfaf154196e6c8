package unnamed;

/**
 * Holds its stroke alpha and trim path offset.
 */
public class PathStroke {
    public float strokeAlpha = 1f;
    public float trimPathOffset;

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setTrimPathOffset(float trimPathOffset) {
        this.trimPathOffset = trimPathOffset;
    }
}
