/*
 * Callbacks for picking an item in a trade and for accepting it.
 */
package unnamed;

public interface TradeListener {
	void onItemSelected(InventoryItemView item);

	void onAccept();

}
