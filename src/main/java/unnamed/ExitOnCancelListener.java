package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the "Failed to connect to master-server" dialog ends the application: without the
 * master server there is nothing to go on with.
 */
public class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    public final ConnectFailedDialog dialog;

    public ExitOnCancelListener(ConnectFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
        ActivityHelper activity = AppContext.activity;
        if (activity != null) activity.finish();
    }
}
