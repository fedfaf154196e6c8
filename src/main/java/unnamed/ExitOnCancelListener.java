package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    public int calls;
    public Object[] last;

    @Override
    public void onCancel(DialogInterface dialog) {
        this.calls++;
    }

    public ExitOnCancelListener(ConnectFailedDialog p0) {
        this.last = new Object[]{p0};
    }

    public ExitOnCancelListener() {
    }
}
