/*
 * Static helpers around View: obtain wraps the root window insets in a WindowInsets2 linked to
 * itself and to the root view, and the other methods forward scroll-indicator settings to the
 * View.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ViewInsetsHelper {

    public static WindowInsets2 obtain(View v) {
        WindowInsets wi = v.getRootWindowInsets();
        // Without root insets no wrapper is built, so callers must handle the null return.
        if (wi == null) {
            return null;
        }
        WindowInsets2 h = WindowInsets2.wrap(wi, null);
        h.impl.setRootInsets(h);
        View root = v.getRootView();
        h.impl.setRootView(root);
        return h;
    }

    public static void setScrollIndicators(View v, int val, int mask) {
        v.setScrollIndicators(val, mask);
    }

    public static int getScrollIndicators(View v) {
        return v.getScrollIndicators();
    }

    public static void setScrollIndicators(View v, int val) {
        v.setScrollIndicators(val);
    }
}
