package unnamed;

/**
 * Holds its fill alpha.
 */
public class PathDrawable {
    public float fillAlpha = 1f;

    public float getFillAlpha() {
        return fillAlpha;
    }
}
