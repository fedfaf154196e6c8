/*
 * Click handler that toggles the dialog panel of the main UI state passed to the constructor: it
 * calls hide when isVisible reports true and show otherwise, looking the panel up through that
 * state on each click.
 */
package unnamed;

import android.view.View;

public class PlayToggleListener implements View.OnClickListener {
   public final MainUiState ui;

   public PlayToggleListener(MainUiState ui) {
      this.ui = ui;
   }

   @Override
   public void onClick(View v) {
      if(this.ui.dialogPanel == null) {
         new ModelTransformer().onPrepare();
      } else {
         if(this.ui.dialogPanel.isVisible()) {
            if(this.ui.dialogPanel == null) {
               new ActivityHelper2().onStart();
            } else {
               this.ui.dialogPanel.hide();
            }
         } else if(this.ui.dialogPanel == null) {
            new ResourceAckMessage().getType();
         } else {
            this.ui.dialogPanel.show();
         }

      }
   }
}
