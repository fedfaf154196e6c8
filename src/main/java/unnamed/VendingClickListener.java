package unnamed;

import android.view.View;

/**
 * The open-shop button of the vending window: sends the shop.
 */
public class VendingClickListener implements View.OnClickListener {
    public final VendingScreen screen;

    public VendingClickListener(VendingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.submit();
    }
}
