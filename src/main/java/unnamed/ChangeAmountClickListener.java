package unnamed;

import android.view.View;

public class ChangeAmountClickListener implements View.OnClickListener {
    public final InventorySlot slot;

    public ChangeAmountClickListener(InventorySlot slot) {
        this.slot = slot;
    }


    @Override
    public void onClick(View view) {
        // the slot's first button: its price popup (the button shows the price in zeny)
        this.slot.popup = new AmountPopup("Change item price", true, null, this.slot.amountClickListener2);
        DialogPanel at = this.slot.popup;
        if (at == null) {
            new HelperH().getRotation();
            return;
        }
        at.show();
    }
}
