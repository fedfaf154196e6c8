package unnamed;

/**
 * Holds its intrinsic width.
 */
public class PlaceholderDrawable {
    public int intrinsicWidth = -1;

    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }
}
