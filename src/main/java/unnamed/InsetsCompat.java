package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * The work behind a WindowInsets2: the platform insets it wraps, insets set over them, and the
 * root insets and view they belong to. This base keeps nothing consumed and no cutout.
 */
public class InsetsCompat {
    public final WindowInsets2 host;
    public final WindowInsets platformInsets;
    /** The same platform insets, as the SDK variants read them. */
    public final WindowInsets insets;
    public EdgeInsets consumedInsets;
    public WindowInsets2 rootInsets;
    public View rootView;

    public InsetsCompat(WindowInsets2 host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
        this.insets = platformInsets;
    }

    public void setInsets(EdgeInsets insets) {
        consumedInsets = insets;
    }

    public void setRootInsets(WindowInsets2 rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    public EdgeInsets getStableInsets() {
        return EdgeInsets.NONE;
    }

    public WindowInsets2 consumeSystemWindowInsets() {
        return host;
    }

    public WindowInsets2 consumeStableInsets() {
        return host;
    }

    public WindowInsets2 consumeCutout() {
        return host;
    }

    public CutoutHolder getCutout() {
        return null;
    }

    public boolean isConsumed() {
        return false;
    }
}
