/*
 * Overflow menu popup aligned to the anchor's end edge that shows the listener's menu. On
 * dismissal it checks the listener's slot item if there is one, then drops the listener's popup
 * reference before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.motroline.andro.R;

public class OverflowPopup extends MenuPopupHelper {
    public final ButtonListener listener;

    public OverflowPopup(ButtonListener buttonListener, Context context, ItemSlot itemSlot, View anchorView, boolean overflowOnly) {
        super(context, itemSlot, anchorView, overflowOnly, R.attr.actionOverflowMenuStyle,0);
        listener = buttonListener;
        gravity = Gravity.END;
        setMenu(listener.menu);
    }

    @Override
    public void dismiss() {
        ItemSlot slot = listener.slot;
        if (slot != null) {
            if(slot == null) {
                new AbstractSlot().verifyBundleSize(Float.intBitsToFloat(0xfffffff9));
                return;
            }
            slot.setChecked(true);
        }
        // The listener no longer holds this popup once it is dismissed.
        listener.popup = null;
        super.dismiss();
    }
}
