package unnamed;

import android.view.View;

/**
 * Ok of the price popup of a vending slot: the typed number becomes the slot's price.
 */
public class SellClickListener implements View.OnClickListener {
    public final InventorySlot slot;

    public SellClickListener(InventorySlot slot) {
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        try {
            // Empty or non-numeric text leaves the price as it was.
            slot.setSellAmount(Integer.parseInt(slot.popup.getText()));
        } catch (NumberFormatException ignored) {
        }
    }
}
