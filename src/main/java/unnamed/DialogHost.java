package unnamed;

import android.app.AlertDialog;

/**
 * Asks on the UI thread whether to download the full game client. Yes marks it accepted; either
 * answer marks the question answered, which the waiting updater polls.
 */
public class DialogHost implements Runnable {
    public final CoordinateSender sender;
    /** answered[0] is set by either button; the updater waits for it. */
    public final boolean[] results;
    public final boolean[] confirmed;
    public final boolean[] accepted;
    public AlertDialog dialog;

    public DialogHost(CoordinateSender sender, boolean[] answered, boolean[] accepted) {
        this.sender = sender;
        this.results = this.confirmed = answered;
        this.accepted = accepted;
    }

    public DialogHost() {
        this(null, new boolean[1], new boolean[1]);
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);
        builder.setMessage("The full game client is not downloaded yet. Download it now?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new AcceptClickListener(this));
        builder.setNegativeButton("No", new ConfirmClickListener3(this));
        dialog = builder.show();
    }

    public void hide() {
        if (dialog != null) dialog.dismiss();
    }
}
