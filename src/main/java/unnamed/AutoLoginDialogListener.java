/*
 * Dialog click handler that sets the stored "autologin" preference to 0 and then asks the app to
 * reconnect. Neither constructor keeps the runnable it is given.
 */
package unnamed;

import android.content.DialogInterface;

public class AutoLoginDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PrefixStore prefs = AppContext.prefs;
        if (prefs == null) {
            new ByteTableCipher().mix((byte) 4, (byte) 5);
            return;
        }

        // The preference is written before AppContext.reconnect() runs, so it already reads 0
        // during that call.
        prefs.set("autologin", 0, null);
        AppContext.reconnect();
    }

    public AutoLoginDialogListener(DisconnectDialogRunnable disconnectDialogRunnable) {
    }

    public AutoLoginDialogListener(DisconnectDialogRunnable2 disconnectDialogRunnable) {
    }
}
