/*
 * On click, builds an AmountPopup titled "Change item amount", given the slot's sell click
 * listener, stores it in the slot's popup field, then shows it.
 */
package unnamed;

import android.view.View;

public class ChangePriceClickListener implements View.OnClickListener {

    public ChangePriceClickListener(InventorySlot slot)
    {
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        slot.popup = new AmountPopup("Change item amount", true, null, slot.sellClickListener);
        DialogPanel panel =  slot.popup;
        if (panel == null) {
            new ByteMixer3().mix((byte) 0, (byte) 0b1);
            return;
        }
        panel.show();
    }

    public final InventorySlot slot;
}
