package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Platform insets listener that hands the insets to a ViewTransformer as a WindowInsets2 and
 * returns what it gives back.
 */
public class InsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final ViewTransformer listener;

    public InsetsListenerWrapper(View view, ViewTransformer listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsets2 result = listener.onApplyInsets(v, WindowInsets2.wrap(insets, v));
        return result != null ? result.getWindowInsets() : null;
    }
}
