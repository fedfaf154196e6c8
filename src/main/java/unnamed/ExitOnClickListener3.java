/*
 * Dialog click listener that ends the whole process with exit status 1, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class ExitOnClickListener3 implements DialogInterface.OnClickListener {
    public ExitOnClickListener3(DialogOwner owner) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        System.exit(1);
    }
}
