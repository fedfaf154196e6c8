package unnamed;

import android.view.View;

/**
 * Tells whether a popup's content view is attached to a window.
 */
public class ContentChecker {
    public static boolean check(View content) {
        return content.isAttachedToWindow();
    }
}
