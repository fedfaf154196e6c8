package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that shows the child of its StateListState whose state set matches the current state.
 */
public class ColorStateDrawable extends Drawable {
    public StateListState state;
    public Drawable current;
    public boolean mutated;

    public ColorStateDrawable(StateListState state, Resources res) {
        this.state = state;
        if (state != null) {
            onStateChange(getState());
        }
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        int index = state != null ? state.indexOfStateSet(stateSet) : -1;
        Drawable next = index >= 0 ? state.stateSpecs[index] : null;
        if (next == current) {
            return false;
        }
        current = next;
        if (next != null) {
            next.setBounds(getBounds());
        }
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this && state != null) {
            state.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (current != null) {
            current.setColorFilter(filter);
        }
    }

    @Override
    public int getOpacity() {
        return current != null ? current.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
