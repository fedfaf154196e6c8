package unnamed;

import android.graphics.ColorFilter;

/**
 * Holds its alpha, changing configurations, color filter, mirroring flag and tint and notes that it
 * was told to invalidate self.
 */
public class TintDrawable {
    public int alpha = 255;
    public int changingConfigurations;
    public ColorFilter colorFilter;
    public boolean invalid;
    public boolean autoMirrored;
    public int tint;

    public int getAlpha() {
        return alpha;
    }

    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public void invalidateSelf() {
        invalid = true;
    }

    public boolean isAutoMirrored() {
        return autoMirrored;
    }

    public void setTint(int tint) {
        this.tint = tint;
    }
}
