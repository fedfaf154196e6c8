/*
 * Dialog button handler that puts one of the holder's two texts on its label and stores the choice
 * as a boolean under the holder's key in the shared prefix store, then saves the store.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

public class DialogTextListener implements DialogInterface.OnClickListener {
   public final ValueHolder holder;

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Dialog button constants are negative, so only a list item at index 0 counts as disabled;
      // for example which = 1 or BUTTON_POSITIVE (-1) shows text and stores true.
      boolean enabled = which != 0;
      TextView label = this.holder.label;
      String text;
      if(enabled) {
         text = this.holder.text;
      } else {
         text = this.holder.altText;
         if(label == null) {
            new MapHelper<>().fail(1);
            return;
         }
      }

      label.setText(text);
      PrefixStore prefs = GameContext.prefixes;
      String key = this.holder.key;
      if(prefs == null) {
         new MapActorView().lookup(-29281L);
      } else {
         prefs.put(key, enabled);
         prefs = GameContext.prefixes;
         if(prefs == null) {
            new AlphaHandler().getIntrinsicWidth();
         } else {
            prefs.save();
         }
      }

   }

   public DialogTextListener(ValueHolder holder) {
      this.holder = holder;
   }
}
