package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Menu popup used on large screens, where sub-menus open beside their parent.
 */
public class CascadingPopup extends MenuItemData {
    public final boolean overflowOnly;

    public CascadingPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes);
        this.overflowOnly = overflowOnly;
    }
}
