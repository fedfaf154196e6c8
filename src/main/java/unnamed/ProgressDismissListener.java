/*
 * Dialog button listener that dismisses the captured progress dialog whatever button was pressed.
 * It does nothing when it was built with a null dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

public class ProgressDismissListener implements DialogInterface.OnClickListener {
    public final ProgressDialog progressDialog;

    public ProgressDismissListener(StartScreen owner, ProgressDialog dialog) {
        this.progressDialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (progressDialog == null) {
            return;
        }
        progressDialog.dismiss();
    }
}
