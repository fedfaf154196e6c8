/*
 * Static pass-throughs to PopupWindow: show opens the window as a drop-down at its anchor, shifted
 * by the offsets and aligned by the gravity, and applyFlag hands its flag to setOverlapAnchor.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {
    public static void show(PopupWindow window, View anchor, int xOffset, int yOffset, int gravity) {
        window.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }

    /** Whether the popup may cover its anchor view. */
    public static void applyFlag(PopupWindow window, boolean overlapAnchor) {
        window.setOverlapAnchor(overlapAnchor);
    }
}
