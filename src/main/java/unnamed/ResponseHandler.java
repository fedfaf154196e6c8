/*
 * Handles an item picked in the letter-writing screen. If the stack holds more than one, it opens
 * an amount popup stored on the activity, with the current count as the default text and a
 * listener that receives this handler and the view. A single item is sent at once as an ItemEvent
 * with its slot index, quantity 1 and code 14.
 */
package unnamed;

public class ResponseHandler implements TradeListener {
    public final LetterWriteActivity activity;

    public ResponseHandler(LetterWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(InventoryItemView view) {
        int quantity = view.item.count;
        // A count of 1 or less skips the popup; for example, a count of 3 opens it prefilled with
        // "3".
        if (quantity > 1) {
            String qty = String.valueOf(quantity);
            PageJumpClickListener listener = new PageJumpClickListener(this, view);
            activity.amountPopup = new AmountPopup(null, true, qty, listener);
            DialogPanel panel = activity.amountPopup;
            if (panel == null) {
                DecoySixteen decoy = new DecoySixteen();
                decoy.configure(-3);
                return;
            }
            panel.show();
        } else {
            PacketConnection connection = AppContext.network;
            ItemEvent event = new ItemEvent(view.slotIndex, 1, 14);
            if (connection == null) {
                CacheOwner owner = new CacheOwner();
                owner.init();
                return;
            }
            connection.send(event);
        }
    }

    /**
     * Accepting needs no action in this handler.
     */
    @Override
    public void onAccept() {
    }
}
