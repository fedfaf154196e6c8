/*
 * Dialog handler that ends the whole process with exit status 1 on any click and ignores its
 * constructor argument.
 */
package unnamed;

import android.content.DialogInterface;

public class ExitOnClickListener implements DialogInterface.OnClickListener {
   public ExitOnClickListener(SessionConfig sessionConfig) {
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      System.exit(1);
   }
}
