package unnamed;

import android.view.View;

/**
 * Confirm button of the buy or sell choice: keeps buy (mode 0) as the choice and closes the
 * dialog.
 */
public class BuyClickListener implements View.OnClickListener {

    public final BuySellDialog dialog;

    public BuyClickListener(BuySellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.mode = 0;
        dialog.dismiss();
    }
}
