/*
 * Wraps a platform WindowInsets for the compat layer: consumption queries go straight to it, and
 * each consume call returns newly wrapped insets. Stable insets are read lazily from the platform
 * object and cached in a public field that setStableInsets can replace.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsApi21 extends InsetsCompat{

    public EdgeInsets stableInsets;

    public InsetsApi21(WindowInsets2 compat, WindowInsets insets) {
        super(compat, insets);
        stableInsets = null;
    }

    @Override
    public void setStableInsets(EdgeInsets stableInsets) {
        this.stableInsets = stableInsets;
    }

    @Override
    public final EdgeInsets getStableInsets() {
        // A null cache, including one set through setStableInsets, is refilled from the platform
        // on the next call.
        if (stableInsets == null) {
            stableInsets = EdgeInsets.of(insets.getStableInsetLeft(), insets.getStableInsetTop(),
                    insets.getStableInsetRight(), insets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public WindowInsets2 consumeSystemWindowInsets() {
        return WindowInsets2.wrap(insets.consumeSystemWindowInsets());
    }

    @Override
    public WindowInsets2 consumeStableInsets() {
        return WindowInsets2.wrap(insets.consumeStableInsets());
    }

    @Override
    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
