/*
 * Click handler that reads an amount from the activity's amount popup and, if it lies between 1
 * and the item's count, sends an ItemEvent with code 14 for that item over the shared AppContext
 * connection.
 */
package unnamed;

import android.view.View;

import androidx.startup.InitializationProvider;

public class PageJumpClickListener implements View.OnClickListener {

   public final ResponseHandler handler;
   public final InventoryItemView itemView;


   public PageJumpClickListener(ResponseHandler handler, InventoryItemView itemView) {
      this.handler = handler;
      this.itemView = itemView;
   }

   @Override
   public void onClick(View view) {
      AmountPopup amountPopup = this.handler.activity.amountPopup;
      if (amountPopup == null) {
         new NullFallbackY().handle();
      } else {
         // Text that is not an integer is silently ignored.
         int amount;
         try {
            amount = Integer.parseInt(amountPopup.getText());
         } catch (NumberFormatException e) {
            return;
         }
         // Bounds are inclusive: with item.count 5, an entry of 5 is sent while 0 or 6 is dropped
         // without feedback.
         if (amount >= 1 && amount <= this.itemView.item.count) {
            PacketConnection connection = AppContext.connection;
            ItemEvent event = new ItemEvent(this.itemView.itemId, amount, 14);
            if (connection == null) {
               new InitializationProvider().onCreate();
            } else {
               connection.send(event);
            }
         }
      }
   }
}
