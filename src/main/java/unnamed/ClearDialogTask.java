package unnamed;

/**
 * Closes the hub's progress and message dialogs, on the UI thread.
 */
public class ClearDialogTask implements Runnable {
    public final HotkeyBar hotkeyBar;

    public ClearDialogTask(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }

    @Override
    public void run() {
        if (this.hotkeyBar.progressDialog != null) {
            this.hotkeyBar.progressDialog.dismiss();
            this.hotkeyBar.progressDialog = null;
        }
        if (this.hotkeyBar.alertDialog != null) {
            this.hotkeyBar.alertDialog.dismiss();
            this.hotkeyBar.alertDialog = null;
        }
    }
}
