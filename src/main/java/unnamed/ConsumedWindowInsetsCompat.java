/*
 * Holds one shared wrapper around the platform's consumed insets, and applying these insets to a
 * view does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class ConsumedWindowInsetsCompat extends InsetsHolder {

	public static final WindowInsets2 CONSUMED =
		WindowInsets2.wrap(WindowInsets.CONSUMED);

	public ConsumedWindowInsetsCompat(
		WindowInsets2 windowInsetsCompat, WindowInsets insets) {
		super(windowInsetsCompat, insets);
	}

	@Override
	public final void applyTo(View view) {
	}
}
