/*
 * Dialog button listener that marks its host dialog as both accepted and confirmed by setting the
 * first slot of the host's two shared flag arrays.
 */
package unnamed;

import android.content.DialogInterface;

public class AcceptClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;

    public AcceptClickListener(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogHost dialogHost = this.host;
        dialogHost.accepted[0] = true;
        dialogHost.confirmed[0] = true;
    }
}
