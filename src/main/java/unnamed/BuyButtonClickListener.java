package unnamed;

import android.view.View;

/**
 * OK of the buying store window's amount popup: moves the amount typed of the row picked into
 * the selection.
 */
public class BuyButtonClickListener implements View.OnClickListener {

    public final AutoBuyShopActivity owner;

    public BuyButtonClickListener(AutoBuyShopActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int amount;
        try {
            amount = Integer.parseInt(owner.amountPopup.getText());
        } catch (NumberFormatException e) {
            return;
        }
        if (amount <= 0) return;
        owner.onItemClick(owner.selectedPosition, amount);
    }
}
