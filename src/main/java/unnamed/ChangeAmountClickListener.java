package unnamed;

import android.view.View;

public class ChangeAmountClickListener implements View.OnClickListener {
    public final InventorySlot slot;

    public ChangeAmountClickListener(InventorySlot slot) {
        this.slot = slot;
    }


    @Override
    public void onClick(View view) {
        // открываем окно изменения колва итемов для разбиения
        this.slot.popup = new AmountPopup("Change item amount", true, null, this.slot.amountClickListener2);
        DialogPanel at = this.slot.popup;
        if (at == null) {
            new HelperH().getRotation();
            return;
        }
        at.show();
    }
}
