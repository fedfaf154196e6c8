/*
 * Static pass-throughs to the overlap-anchor and window-layout-type getters and setters of
 * PopupWindow; those PopupWindow methods exist from API level 23, so callers must run on that
 * level or newer.
 */
package unnamed;

import android.widget.PopupWindow;

public class PopupWindowCompat {
	public PopupWindowCompat() {
	    super();
	}

	public static boolean getOverlapAnchor(PopupWindow window) {

		return window.getOverlapAnchor();
	}

	public static int getWindowLayoutType(PopupWindow popupWindow) {

		return popupWindow.getWindowLayoutType();
	}

	public static void setOverlapAnchor(PopupWindow window, boolean overlapAnchor) {
		window.setOverlapAnchor(overlapAnchor);

	}

	public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
		popupWindow.setWindowLayoutType(layoutType);

	}
}
