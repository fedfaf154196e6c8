/*
 * Dialog click handler whose click does nothing and whose constructor ignores the owner.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(StatusMercenaryActivity owner) {}

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
