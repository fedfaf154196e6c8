/*
 * Click handler that sends an ItemEvent built from the letter's record through the global packet
 * connection, but only when the letter has at least one item.
 */
package unnamed;

import android.view.View;

public class EquipItemListener implements View.OnClickListener {
   public final LetterReadView view;

   @Override
   public void onClick(View v) {
      if(this.view.items != null && this.view.items.length >= 1) {
         PacketConnection connection = GameContext.packetConnection;
         // The letter's id and kind are sent with code 17 as the third argument.
         ItemEvent event = new ItemEvent((int) this.view.itemRecord.uid, this.view.itemRecord.kind, 17);
         if(connection == null) {
            new PaintHelper().setStrokeColor(-4);
         } else {
            connection.send(event);
         }
      }

   }

   public EquipItemListener(LetterReadView view) {
      this.view = view;
   }
}
