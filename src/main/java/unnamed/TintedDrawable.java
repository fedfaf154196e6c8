package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that wraps another one from a TintedConstantState and draws it with the state's tint.
 */
public class TintedDrawable extends Drawable {
    public final TintedConstantState state;
    public Drawable delegate;

    public TintedDrawable() {
        this(new TintedConstantState(null), null);
    }

    public TintedDrawable(TintedConstantState state, Resources resources) {
        this.state = state;
        if (state.delegateState != null) {
            delegate = state.delegateState.newDrawable(resources);
            if (state.tint != null) {
                delegate.setTintList(state.tint);
            }
            delegate.setTintMode(state.tintMode);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        }
    }

    @Override
    public void setTint(int color) {
        if (delegate != null) {
            delegate.setTint(color);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate != null ? delegate.getIntrinsicWidth() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (delegate != null) {
            delegate.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (delegate != null) {
            delegate.setColorFilter(filter);
        }
    }

    @Override
    public int getOpacity() {
        return delegate != null ? delegate.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
