package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;

/**
 * Drawable odds and ends for the tint helpers: the tint-mode attribute's values, which drawables
 * may be mutated, and the state refresh that vector drawables need on API 21.
 */
public class DrawableUtil {
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE = {};

    /**
     * On API 21 a vector drawable keeps a stale state until its state changes once; it is toggled
     * and put back.
     */
    public static void fixDrawable(Drawable drawable) {
        if (Build.VERSION.SDK_INT == 21
                && "android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName())) {
            int[] state = drawable.getState();
            if (state == null || state.length == 0) {
                drawable.setState(CHECKED_STATE);
            } else {
                drawable.setState(EMPTY_STATE);
            }
            drawable.setState(state);
        }
    }

    /** The mode for the tintMode attribute's value; defaultMode for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /** False when the drawable, or one it wraps or contains, cannot be mutated safely. */
    public static boolean shouldMutate(Drawable drawable) {
        if (drawable instanceof DrawableContainer) {
            Drawable.ConstantState state = drawable.getConstantState();
            if (state instanceof DrawableContainer.DrawableContainerState) {
                for (Drawable child : ((DrawableContainer.DrawableContainerState) state).getChildren()) {
                    if (child != null && !shouldMutate(child)) {
                        return false;
                    }
                }
            }
            return true;
        }
        if (drawable instanceof DrawableWrapper) {
            return shouldMutate(((DrawableWrapper) drawable).getDrawable());
        }
        if (drawable instanceof InsetDrawable) {
            return shouldMutate(((InsetDrawable) drawable).getDrawable());
        }
        if (drawable instanceof ScaleDrawable) {
            return shouldMutate(((ScaleDrawable) drawable).getDrawable());
        }
        return true;
    }
}
