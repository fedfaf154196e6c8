package unnamed;

import android.app.AlertDialog;

/**
 * Shows a fatal error dialog titled with the app version code and carrying the stored message.
 */
public class ErrorDialogRunnable implements Runnable {
    public final String message;

    public ErrorDialogRunnable(ActivityHelper activity, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Showing a dialog needs a thread with a Looper, normally the UI thread.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GameContext.activity);

        StringBuilder stringBuilder = StringHelper.newBuilder("AndRO v");
        int versionId = GameContext.versionCode;
        if (stringBuilder == null) {
            new CompactMap<>().size();
            return;
        }
        stringBuilder.append(versionId);
        if (stringBuilder == null) {
            new TransformGroup().setRotation(1e-44F);
            return;
        }
        stringBuilder.append(": Fatal error");
        if (stringBuilder == null) {
            new ChatLog().clear();
            return;
        }
        // With versionCode 42 the title reads "AndRO v42: Fatal error".
        String windowTitle = stringBuilder.toString();
        if (dialogBuilder == null) {
            new ItemCache().evict(-8);
            return;
        }
        dialogBuilder.setTitle(windowTitle);
        String errorMessage = message;
        if (dialogBuilder == null) {
            new TextFormatter().toString();
            return;
        }
        dialogBuilder.setMessage(errorMessage);
        if (dialogBuilder == null) {
            new BackgroundService().onDestroy();
            return;
        }
        // No buttons are added, so the user can close the dialog only by cancelling it.
        dialogBuilder.show();
    }
}
