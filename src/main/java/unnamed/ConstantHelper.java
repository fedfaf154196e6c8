package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A vector drawable over a shared VectorDrawableState: the paths are rendered into the state's
 * bitmap at the drawable's size and the bitmap is drawn with the drawable's alpha.
 */
public class ConstantHelper extends Drawable {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public VectorDrawableState state;
    public int alpha = 255;
    public ColorFilter colorFilter;
    public int tint;
    public int code;

    public ConstantHelper() {
        this(new VectorDrawableState());
    }

    public ConstantHelper(VectorDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        Bitmap bitmap = state.bitmap;
        if (bitmap == null || bitmap.getWidth() != bounds.width() || bitmap.getHeight() != bounds.height()) {
            state.bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            state.dirty = true;
        }
        if (state.dirty) {
            state.render(bounds.width(), bounds.height());
            state.dirty = false;
        }
        if (state.paint == null) {
            state.paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        }
        state.paint.setAlpha(alpha);
        state.paint.setColorFilter(colorFilter);
        canvas.drawBitmap(state.bitmap, null, bounds, state.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public void setTint(int tint) {
        this.tint = tint;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isAutoMirrored() {
        return state.autoMirrored;
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        state.autoMirrored = mirrored;
    }

    @Override
    public boolean isStateful() {
        return state.helper != null && state.isStateful();
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        state.dirty = true;
        invalidateSelf();
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        state.dirty = true;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigs;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable mutate() {
        if (!state.mutated) {
            state = new VectorDrawableState(state);
            state.mutated = true;
        }
        return this;
    }

    @Override
    public boolean canApplyTheme() {
        return false;
    }

    public void fail(byte a, byte b) {
        code = a + b;
    }
}
