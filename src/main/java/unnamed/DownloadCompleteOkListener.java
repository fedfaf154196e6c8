package unnamed;

import android.content.DialogInterface;

/**
 * "Ok" of the download-complete dialog: marks the dialog done and wakes the update task that
 * waits on the flag array.
 */
public class DownloadCompleteOkListener implements DialogInterface.OnClickListener {
    public final DownloadCompleteDialog dialog;

    public DownloadCompleteOkListener(DownloadCompleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        boolean[] done = dialog.refreshLookupMap;
        synchronized (done) {
            done[0] = true;
            done.notifyAll();
        }
    }
}
