/*
 * Dialog click listener that terminates the process with exit status 1, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class ExitOnClickListener2 implements DialogInterface.OnClickListener
{

    public ExitOnClickListener2(DialogActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        System.exit(1);
    }
}
