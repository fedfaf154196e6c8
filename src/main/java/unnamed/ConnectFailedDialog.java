/*
 * Runnable that shows a cancelable alert on the current activity telling the user the
 * master-server connection failed, with an ExitOnCancelListener built around this runnable
 * handling the cancel. The constructor ignores its helper argument.
 */
package unnamed;

import android.app.AlertDialog;

public class ConnectFailedDialog implements Runnable {

    public  ConnectFailedDialog(ActivityHelper helper) {

    }

    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);
        if(builder == null) {
            byte[] bytes = new byte[6];
            new GrfManager().delete(bytes);
            return;
        }
        builder.setMessage("Failed to connect to master-server");

        if(builder == null) {
            new ActionHandler().handle();
        } else {
            // The dialog has to be cancelable, or the cancel listener set below is never called.
            builder.setCancelable(true);
            ExitOnCancelListener cancelListener = new ExitOnCancelListener(this);
            if(builder == null) {
                new SeededByteMixer().reset();
            } else {
                builder.setOnCancelListener(cancelListener);
                if(builder == null) {
                    new ErrorLog<>().clear();
                } else {
                    // show both creates and displays the dialog, so it needs the activity's UI
                    // thread.
                    builder.show();
                }
            }

        }
    }
}
