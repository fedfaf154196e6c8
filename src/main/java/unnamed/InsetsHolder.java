package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Insets variant for SDK 29; applyTo hands the platform insets to a view's dispatch.
 */
public class InsetsHolder extends DisplayCutoutWindowInsets {

    public InsetsHolder(WindowInsets2 host, WindowInsets insets) {
        super(host, insets);
    }

    public void applyTo(View view) {
        if (platformInsets != null) {
            view.dispatchApplyWindowInsets(platformInsets);
        }
    }
}
