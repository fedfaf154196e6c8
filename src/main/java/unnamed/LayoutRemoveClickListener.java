package unnamed;

import android.view.View;

/**
 * Cancel button of the buy or sell choice: takes the dialog's layout off the screen.
 */
public class LayoutRemoveClickListener implements View.OnClickListener {

    public final BuySellDialog dialog;

    public LayoutRemoveClickListener(BuySellDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
