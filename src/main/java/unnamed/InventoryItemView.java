/*
 * Shows one inventory stack as a list row and turns the user's chosen action on it into a request.
 * The constructor stores a copy of the stack and takes the icon from the bitmap cache, or puts in
 * the empty bitmap and queues an IconLoadTask. createView or bindView then fill a row layout from
 * that state. showActionDialog lists the action labels, and performAction dispatches on the
 * action's ordinal: it sends a packet or hands the row to the vending screen. If an amount is
 * still needed, it opens the amount popup, whose answer comes back through setQuantity into
 * performAction with the stored action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class InventoryItemView {
	public RelativeLayout layout;
	public AmountPopup popup;
	public ItemStack item;
	/**
	 * The item and its inventory index under the names other windows read them by: the same stack
	 * and index (InventorySlot keeps them in step).
	 */
	public ItemStack slot;
	public ItemStack itemData;
	public int itemId;
	/** The price text of the row, and the row itself as the part a vending slot listens on. */
	public TextView priceView;
	public View infoView;
	public Bitmap icon;
	public TextView amountView;
	public TextView nameView;
	public ImageView iconView;

	public ItemAction action;

	public int slotIndex;
	/** The key of the item in the shop cart it was taken from: its index, as slotIndex. */
	public int cartKey;
	public ItemAction[] actions;
	public DialogInterface.OnClickListener choiceListener = new ItemChoiceListener(this);
	public View.OnClickListener amountListener = new QuantityClickListener(this);

	public InventoryItemView(ItemStack item, int slotIndex) {
		// The view keeps the result of copy(), not the caller's stack, and slot and itemData point
		// at that same object, so code that clears or swaps the item must update all three fields.
		this.item = item != null ? item.copy() : null;
		this.slot = this.itemData = this.item;
		// itemId here is the slot index, not the item's own id; slotIndex, itemId and cartKey
		// start equal and setPosition keeps them so.
		this.slotIndex = this.itemId = this.cartKey = slotIndex;

		if (this.item != null) {
			int itemId = item.itemId;
			boolean variant = item.named;
			String iconKey = AppContext.game.data.getIconKey(itemId, variant, false);
			Bitmap cachedBitmap = AppContext.activity.hotkeys.bitmapCache.get(iconKey);
			if (cachedBitmap != null) {
				icon = cachedBitmap;
			} else {
				// The empty bitmap stays until the queued task, which is given this view and the
				// key, has run; a row bound before then shows it.
				icon = AppContext.activity.hotkeys.emptyBitmap;
				AppContext.game.loadAsync(new IconLoadTask(this, iconKey));
			}
		}
	}

	public void showAmountPopup(ItemAction action) {
		this.action = action;
		// Built once and reused for every later amount request from this row.
		if (popup == null) popup = new AmountPopup(null, true, null, amountListener);

		popup.titleView.setText(
				new StringBuilder()
					.append(item.describe(AppContext.game.data.itemRepository))
					.append(" : select amount")
					.toString()
			);
		// The popup suggests the whole stack count as the amount.
		popup.defaultValue = String.valueOf(item.count);
		popup.show();
	}

	public RelativeLayout createView() {
		RelativeLayout layout = (RelativeLayout)XmlLayout.inflate(AppContext.activity, R.layout.inventory_item);

		return bindView(layout, false);
	}

	public RelativeLayout bindView(RelativeLayout layout, boolean equipmentView) {
		this.layout = layout;

		nameView = (TextView)this.layout.findViewById(R.id.text_view_name);
		priceView = (TextView)this.layout.findViewById(R.id.text_view_price);
		infoView = this.layout;
		// Equipment rows skip the amount view, leaving amountView null, so the later amount
		// updates are guarded by the same flag; other rows hide their price text.
		if (!equipmentView) {
			amountView = (android.widget.TextView)this.layout.findViewById(R.id.text_view_amount);
			((TextView)this.layout.findViewById(R.id.text_view_price)).setVisibility(View.INVISIBLE);
		}

		iconView = (ImageView)this.layout.findViewById(R.id.image_view);
		if (item != null) {
			iconView.setImageBitmap(icon);
			nameView.setText(item.describe(AppContext.game.data.itemRepository));
			nameView.setTextColor(item.getNameColor());
			if (!equipmentView) amountView.setText(String.valueOf(item.count));
		} else {
			// An empty slot (no item) blanks the icon, name and amount, so a reused layout shows
			// nothing left over from an earlier item.
			iconView.setImageBitmap(null);
			nameView.setText(null);
			if (!equipmentView) amountView.setText(null);
		}

		return this.layout;
	}

	/** bindView under the name the vending list calls it by. */
	public RelativeLayout bindLayout(RelativeLayout layout, boolean equipmentView) {
		return bindView(layout, equipmentView);
	}

	/** showActionDialog under the name the cart page calls it by. */
	public void showActions(ItemAction[] actions) {
		showActionDialog(actions);
	}

	/** performAction under the name the cart page calls it by. */
	public void perform(ItemAction action, int customAmount) {
		performAction(action, customAmount);
	}

	/** The amount popup's answer: the pending action is performed on the stack with that amount. */
	public void setQuantity(ItemStack stack, int amount) {
		// The stack argument is not used: the action stored by showAmountPopup is performed with
		// the chosen amount.
		performAction(this.action, amount);
	}

	public void showActionDialog(ItemAction[] actions) {
		this.actions = actions;

		AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);
		builder.setTitle(item.describe(AppContext.game.data.itemRepository));
		builder.setIcon(new BitmapDrawable(AppContext.activity.getResources(), icon));

		int l = actions.length;
		String[] choices = new String[l];
		for (int i = 0; i < l; i++) choices[i] = actions[i].label;

		builder.setItems(choices, choiceListener);
		builder.show();
	}

	public void performAction(ItemAction action, int customAmount) {
		this.action = action;
		// The null action is still stored before returning, which clears any pending action for
		// setQuantity.
		if (action == null)
			return;

		// a negative amount asks the user for one first
		switch (action.ordinal()) {
			case 0:
				// A stack of one needs no popup: with count 1 and amount -1, the amount becomes 1
				// and the packet is sent at once.
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new ShortIntPacket((short)slotIndex, customAmount)); break;
			case 1: AppContext.connection.send(new PoolEntry((short)slotIndex)); break;
			// The selected slot is recorded before the request goes out, so it is already set when
			// the reply is handled.
			case 2: AppContext.player.inventory.selectedSlot = slotIndex; AppContext.connection.send(new BirthDateRequest(slotIndex, 9)); break;
			case 3:
				// Unlike most cases, a stack of one is not defaulted here, so a negative amount
				// always opens the popup.
				if (customAmount < 0) {
					showAmountPopup(action);
					break;
				}

				AppContext.connection.send(new PoolEntry((short)slotIndex, (short)customAmount, 3));
				break;
			case 4: AppContext.activity.hotkeys.initializer.prepare(item); AppContext.activity.hotkeys.initializer.show(); break;
			case 5:
				MainUiState hotkeys = AppContext.activity.hotkeys;
				int itemId = item.itemId;
				// The hotkey is added only if group 2 does not already hold this item id, but the
				// list is saved either way.
				if (!hotkeys.contains(2, itemId))
					AppContext.activity.hotkeys.addHotkey(2, item.itemId, item.count, 0, 0);
				// Kept for this user and character, as the grids' "Hotkey" entry does.
				hotkeys.saveHotkeys();
				break;

			case 6:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new PoolEntry(slotIndex, customAmount, 17, null));
				break;
			case 7:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new SlotAmountRequest(slotIndex, customAmount));
				break;
			case 8:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new SlotTransferRequest(slotIndex, customAmount, 14));
				break;
			case 9:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new SlotTransferRequest(slotIndex, customAmount, 13));
				break;
			case 10:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new BirthDateRequest(slotIndex, customAmount, 1));
				break;
			case 11:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new PoolEntry(slotIndex, customAmount, 16, null));
				break;
			case 12:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.connection.send(new BirthDateRequest(slotIndex, customAmount, 0));
				break;
			case 13:
				if (item.count == 1) customAmount = item.count;
				if (customAmount < 0) { showAmountPopup(action); break; }
				AppContext.activity.hotkeys.vendingScreen.addItem(this, customAmount, -1);
				break;
			case 14:
				// Goes to the vending screen without asking for an amount, passing -1 for it.
				AppContext.activity.hotkeys.vendingScreen.addItem(this, -1, -1);
				break;
			// Any ordinal above 14 ends here and throws.
			default: throw new UnsupportedOperationException(new StringBuilder().append("").append(action).append(" not supported").toString());
		}
	}
}
