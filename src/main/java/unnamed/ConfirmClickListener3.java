/*
 * Dialog button listener that records a confirmation by setting the host's first result to true,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener3 implements DialogInterface.OnClickListener {

    public final DialogHost host;

    public ConfirmClickListener3(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.host.results[0] = true;
    }

}
