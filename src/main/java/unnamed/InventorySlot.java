/*
 * Wraps an InventoryItemView as a row of the vending list, with a buy amount and a sell amount
 * shown on two buttons. merge adds a stackable item to the player's cart under its slot index.
 * removeAmount takes items out of the row, drops emptied rows and rebinds the list. refreshAdapter
 * only rebinds it. The setters keep each amount field and its button text in step; the buttons may
 * be null until a row is bound, so the setters check them first.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.text.NumberFormat;

public class InventorySlot {
	public RelativeLayout layout;
	public AmountPopup confirmPopup;
	public AmountPopup popup;
	public InventoryItemView itemView;

	public int sellAmount;
	public boolean showPrice;
	public int buyAmount;
	public boolean stackable;
	public View.OnClickListener slotClickListener = new SlotClickListener(this);
	public View.OnClickListener priceClickListener = new ChangePriceClickListener(this);
	public View.OnClickListener amountClickListener = new ChangeAmountClickListener(this);
	public View.OnClickListener amountClickListener2 = new AmountClickListener2(this);
	public Button amountButton;
	public Button priceButton;
	public View.OnClickListener sellClickListener = new SellClickListener(this);

	public InventorySlot(ItemStack item, int slotIndex, int buyAmount, boolean showPrice) {
		this.itemView = new InventoryItemView(item, slotIndex);
		this.buyAmount = buyAmount;
		this.showPrice = showPrice;
	}

	public InventorySlot(ItemStack item, int slotIndex, int buyAmount, int sellAmount, boolean showPrice) {
		this.itemView = new InventoryItemView(item, slotIndex);
		this.buyAmount = buyAmount;
		this.sellAmount = sellAmount;
		this.showPrice = showPrice;
	}

	public void merge() {
		// Non-stackable rows never go into the cart.
		if (!stackable) return;
		if (itemView.item == null) return;

		ItemStack existing = AppContext.player.cart.items.get(itemView.slotIndex);
		if (existing == null) {
			ItemStack currentItem = itemView.item;
			// The cart gets this view's own stack object, so later changes to itemView.item
			// also show there.
			AppContext.player.cart.items.put(itemView.slotIndex, currentItem);
		} else if (existing != itemView.item) {
			// merge existing with current one
			existing.count += itemView.item.count;
		}

		AppContext.activity.hotkeys.decoy.advance(4);
	}

	public void removeAmount(int amount, boolean applyFilter) {
		if (itemView.item == null) return;

		ListView view = (ListView)AppContext.activity.hotkeys.vendingScreen.listView;
		AutobuyItemAdapter a = (AutobuyItemAdapter)view.getAdapter();

		if (stackable) {
			// -1 means the whole stack: with count 5, amount 2 leaves 3 and keeps the row, while
			// -1 brings it to 0 and replaces the row.
			int diff = (amount == -1) ? itemView.item.count : amount;

			itemView.item.count -= diff;
			// slot emptied: replace it with an empty one
			if (itemView.item.count <= 0) {
				a.slots.remove(this);
				// The empty row is appended, so the list keeps its length and the emptied position
				// moves to the end.
				a.slots.add(new InventorySlot(null, 0, 0, false));
			}

		} else {
			// Without stacking, the row goes regardless of amount.
			a.slots.remove(this);
			a.slots.add(new InventorySlot(null, 0, 0, 0, false));
		}

		view = (ListView)AppContext.activity.hotkeys.vendingScreen.listView;
		// The list view is only rebuilt with a new adapter over the same slots list, so the
		// removal shows; applyFilter is passed through.
		a = new AutobuyItemAdapter(a.slots, applyFilter);
		view.setAdapter(a);
	}

	/** Sets the inventory position of the slot's item. */
	public void setPosition(int inventoryId) {
		itemView.slotIndex = itemView.itemId = itemView.cartKey = inventoryId;
	}

	/** Adds to the amount (the second button; the first shows the price). */
	public void addAmount(int amount) {
		// The amount added is to sellAmount, which setSellAmount writes on priceButton.
		setSellAmount(this.sellAmount + amount);
	}

	/** Empties the slot: no item and no amounts. */
	public void clear() {
		// All three aliases of the stack are nulled together, since other windows may read any of
		// them.
		itemView.item = itemView.slot = itemView.itemData = null;
		setBuyAmount(0);
		setSellAmount(0);
	}

	public void setBuyAmount(int buyAmount) {
		this.buyAmount = buyAmount;
		if (amountButton != null) {
			// Grouped by the default locale with " Z" appended, e.g. 1500 gives "1,500 Z" in an
			// English locale.
			amountButton.setText(new StringBuilder().append(NumberFormat.getInstance().format(this.buyAmount)).append(" Z").toString());
		}
	}

	public void setSellAmount(int sellAmount) {
		this.sellAmount = sellAmount;
		if (priceButton != null) {
			priceButton.setText(NumberFormat.getInstance().format(this.sellAmount));
		}
	}

	public void refreshAdapter() {
		ListView view = (ListView)AppContext.activity.hotkeys.vendingScreen.listView;
		AutobuyItemAdapter adapter = (AutobuyItemAdapter)view.getAdapter();

		view = (ListView)AppContext.activity.hotkeys.vendingScreen.listView;
		// Same rebuild as in removeAmount, but the adapter flag is this row's showPrice.
		adapter = new AutobuyItemAdapter(adapter.slots, showPrice);
		view.setAdapter(adapter);
	}
}
