package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Wraps a platform WindowInsets; impl is the variant for this SDK level and does the work.
 */
public class WindowInsets2 {
    public final InsetsCompat impl;

    public WindowInsets2(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new ConsumedWindowInsetsCompat(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new InsetsHolder(this, insets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new DisplayCutoutWindowInsets(this, insets);
        } else {
            impl = new InsetsApi21(this, insets);
        }
    }

    /** A copy of other's platform insets, or empty insets when other is null. */
    public WindowInsets2(WindowInsets2 other) {
        this(other != null ? other.getWindowInsets() : null);
    }

    public static WindowInsets2 wrap(WindowInsets insets) {
        return wrap(insets, null);
    }

    /** Wraps insets; with a view attached to a window, the view's root insets are recorded too. */
    public static WindowInsets2 wrap(WindowInsets insets, View view) {
        WindowInsets2 result = new WindowInsets2(insets);
        if (view != null && view.isAttachedToWindow()) {
            result.impl.setRootInsets(ViewHelper.getRootWindowInsets(view));
            result.impl.setRootView(view.getRootView());
        }
        return result;
    }

    /** The platform insets, or null for empty insets. */
    public WindowInsets getWindowInsets() {
        return impl.platformInsets;
    }
}
