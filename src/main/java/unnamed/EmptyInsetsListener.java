/*
 * Insets listener whose callback always throws a NullPointerException instead of returning insets.
 */
package unnamed;

import android.view.View;

public final class EmptyInsetsListener implements InsetsListener {
    @Override
    public ContentPayload onApplyWindowInsets(View view, ContentPayload insets) {
        throw null;
    }
}
