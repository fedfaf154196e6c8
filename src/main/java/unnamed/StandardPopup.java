package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Menu popup showing one slot's items in a single list.
 */
public class StandardPopup extends MenuItemData {
    public final boolean overflowOnly;

    public StandardPopup(Context context, ItemSlot slot, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes);
        this.overflowOnly = overflowOnly;
        setMenuItem(slot);
    }
}
