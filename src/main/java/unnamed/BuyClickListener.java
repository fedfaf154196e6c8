package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Confirm button of the NPC shop window: sends the rows with an amount, as a purchase in buy mode
 * (0xC8) or a sale in sell mode (0xC9), and closes the window.
 */
public class BuyClickListener implements View.OnClickListener {

    public final BuySellDialog dialog;

    public BuyClickListener(BuySellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Slot2> picked = new ArrayList<Slot2>();
        if (dialog.rows != null) {
            for (Slot2 row : dialog.rows) {
                if (row.amount > 0) picked.add(row);
            }
        }
        if (!picked.isEmpty()) AppContext.connection.send(new ShopRequest(dialog.mode, picked));
        dialog.dismiss();
    }
}
