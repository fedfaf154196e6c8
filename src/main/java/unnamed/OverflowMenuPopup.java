/*
 * Popup for the overflow menu. When the menu has visible items, it anchors to the listener's
 * anchor view, or to the overflow button if that view is null. On dismiss it clears the listener's
 * popup reference before running the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.motroline.andro.R;

import java.util.Objects;

public class OverflowMenuPopup
extends MenuPopupHelper {
    public final ButtonListener listener;

    public OverflowMenuPopup(ButtonListener buttonListener, Context context, MenuBuilder menuBuilder, View view) {
        super(context, menuBuilder, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.listener = buttonListener;
        // With no visible items, the anchor passed to the base constructor is kept.
        if (!menuBuilder.visibleItems.isEmpty()) {
            View view2 = buttonListener.anchor;
            View view3 = view2 != null ? view2 : (View)buttonListener.overflowButton;
            this.anchorView = view3;
        }
        this.setAnchorId(buttonListener.anchorId);
    }

    @Override
    public void dismiss() {
        ButtonListener buttonListener = this.listener;
        // Cleared first, so the listener no longer points at this popup once it closes.
        buttonListener.popup = null;
        Objects.requireNonNull(buttonListener);
        super.dismiss();
    }
}
