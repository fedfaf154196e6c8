/*
 * Handles a click by showing the held debug trace and then hiding whichever panel the main screen
 * currently marks as active.
 */
package unnamed;

import android.view.View;

public class ActionClickListener4 implements View.OnClickListener {
   public final DebugTrace debugTrace;

   public ActionClickListener4(DebugTrace debugTrace) {
      super();
      this.debugTrace = debugTrace;
   }

   @Override
   public void onClick(View view) {
      if (this.debugTrace == null) {
         (new PanelFallback()).show();
      } else {
         // The trace is shown first; the active panel is hidden only afterwards, and only when one
         // exists.
         this.debugTrace.show();
         if (AppContext.ui.mainScreen.activePanel == null) {
            (new BitmapStub()).close();
         } else {
            AppContext.ui.mainScreen.activePanel.hide();
         }

      }
   }
}
