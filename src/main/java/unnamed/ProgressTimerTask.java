package unnamed;

import android.app.ProgressDialog;

/**
 * Moves the auto-login dialog's bar until its time is up, then logs in with the saved
 * credentials unless the dialog was closed before. Each run reschedules itself on the UI thread.
 */
public class ProgressTimerTask implements Runnable {
    public final StartScreen screen;
    public final ProgressDialog dialog;
    public final long startTime;
    public final long duration;
    public final String username;
    public final String password;

    public ProgressTimerTask(StartScreen screen, ProgressDialog dialog, long startTime, long duration, String username, String password) {
        this.screen = screen;
        this.dialog = dialog;
        this.startTime = startTime;
        this.duration = duration;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        if (!this.dialog.isShowing()) return;
        long elapsed = System.currentTimeMillis() - this.startTime;
        if (elapsed >= this.duration) {
            this.dialog.setProgress((int) this.duration);
            this.dialog.dismiss();
            this.screen.setLoginInfo(this.username, this.password);
            return;
        }
        this.dialog.setProgress((int) elapsed);
        this.screen.host.postDelayed(this, 50L);
    }
}
