package unnamed;

/**
 * Holds its stroke alpha.
 */
public class StrokeStyle {
    public float strokeAlpha = 1f;

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }
}
