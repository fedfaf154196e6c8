package unnamed;

/**
 * Holds its constant state, intrinsic height, intrinsic width, minimum width, mirroring flag and
 * dither flag, notes that it was told to invalidate self and takes no theme.
 */
public class IconDrawable {
    public Object constantState;
    public int intrinsicHeight = -1;
    public int intrinsicWidth = -1;
    public int minimumWidth;
    public boolean invalid;
    public boolean autoMirrored;
    public boolean dither;

    public boolean canApplyTheme() {
        return false;
    }

    public Object getConstantState() {
        return constantState;
    }

    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    public int getMinimumWidth() {
        return minimumWidth;
    }

    public void invalidateSelf() {
        invalid = true;
    }

    public void setAutoMirrored(boolean autoMirrored) {
        this.autoMirrored = autoMirrored;
    }

    public void setDither(boolean dither) {
        this.dither = dither;
    }
}
