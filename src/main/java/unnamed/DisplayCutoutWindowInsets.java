/*
 * Insets implementation that adds display cutout support on top of InsetsApi21, reading the cutout
 * from the wrapped platform WindowInsets and wrapping results back into WindowInsets2. Equality
 * compares both the platform insets and the consumed insets. hashCode uses only the platform
 * insets, so equal objects still share a hash.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends InsetsApi21 {
    public DisplayCutoutWindowInsets(WindowInsets2 windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        InsetsCompat other = (DisplayCutoutWindowInsets) object;
        return Objects.equals(platformInsets, other.platformInsets) && Objects.equals(consumedInsets, other.consumedInsets);
    }

    @Override
    public int hashCode() {
        WindowInsets windowInsets = platformInsets;
        if (windowInsets == null) {
            new AlphaHelper2().mutate();
            return 3;
        }
        return windowInsets.hashCode();
    }

    @Override
    public CutoutHolder getCutout() {
        // getDisplayCutout gives null when the window has no cutout, and that case is passed on as
        // null rather than as an empty holder.
        DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        } else {
            return new CutoutHolder(displayCutout);
        }
    }

    @Override
    public WindowInsets2 consumeCutout() {
        // consumeDisplayCutout returns new platform insets with the cutout consumed, which are
        // wrapped again so callers keep working with WindowInsets2.
        return WindowInsets2.wrap(platformInsets.consumeDisplayCutout());
    }
}
