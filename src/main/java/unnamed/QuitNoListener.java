package unnamed;

import android.content.DialogInterface;

/**
 * "No" of the quit question: the question closes and the game goes on.
 */
public class QuitNoListener implements DialogInterface.OnClickListener {
    public final HotkeyBar hotkeyBar;

    public QuitNoListener(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
