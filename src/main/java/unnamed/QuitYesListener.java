package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" of the quit question: the connection is closed and the activity finishes.
 */
public class QuitYesListener implements DialogInterface.OnClickListener {
    public final HotkeyBar hotkeyBar;

    public QuitYesListener(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = AppContext.connection;
        if (connection != null) connection.disconnect();
        AppContext.activity.finish();
    }
}
