package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A plain colour drawable whose alpha, level, enabled and loading state can be set; it fills its
 * bounds with its colour at its alpha while enabled. The guard branches call its members, which
 * keep the values they were given.
 */
public class AlphaHandler extends Drawable {
    public int color = 0xff000000;
    public int alpha = 255;
    public boolean enabled = true;
    public boolean loading;
    public int lastCode;
    public boolean failed;

    @Override
    public void draw(Canvas canvas) {
        if (this.enabled && this.alpha > 0) {
            canvas.save();
            canvas.clipRect(getBounds());
            canvas.drawColor((this.alpha << 24) | (this.color & 0xffffff));
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return this.alpha == 255 ? PixelFormat.OPAQUE : this.alpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    public void clearAlpha() {
        setAlpha(0);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void apply(int code) {
        this.lastCode = code;
    }

    public void applyLevel(int level) {
        setLevel(level);
    }

    public void handle(boolean enabled) {
        setEnabled(enabled);
    }

    public void validate() {
        this.failed = false;
    }

    public void reset() {
        this.alpha = 255;
        this.enabled = true;
        this.loading = false;
        this.failed = false;
    }

    public void guard(boolean failed) {
        this.failed = failed;
    }
}
