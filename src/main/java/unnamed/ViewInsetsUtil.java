/*
 * Static pass-throughs that forward window-insets calls to the given View's own methods and return
 * its result unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ViewInsetsUtil {
	public static WindowInsets applyWindowInsets(View view, WindowInsets insets) {
		return view.onApplyWindowInsets(insets);
	}

	public static void requestApplyInsets(View view) {
		view.requestApplyInsets();
	}

	public static WindowInsets dispatchWindowInsets(View view, WindowInsets insets) {
		return view.dispatchApplyWindowInsets(insets);
	}
}
