package unnamed;

import android.view.View;

/**
 * The HUD's cash shop button: opens the cash shop window.
 */
public class CashShopClickListener implements View.OnClickListener {
    public final HotkeyBar uiState;

    public CashShopClickListener(HotkeyBar uiState) {
        this.uiState = uiState;
    }

    @Override
    public void onClick(View view) {
        AppContext.connection.send(new PacketBuilder((byte) 0));
    }
}
