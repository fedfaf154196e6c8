/*
 * Shows the cart's contents as an inventory grid page with a summary line of item count and weight
 * against their limits. A click on an item runs one default move, chosen by whether the current
 * trade's cart or storage panel is vending. showItemMenu instead offers every move allowed in that
 * state. Each method returns early when a panel, view or list it needs is null.
 */
package unnamed;

import android.widget.GridView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Arrays;
import java.util.HashMap;

public class CartPagerFragment extends InventoryGridPage {
	/**
	 * Field initializers run after the superclass constructor and before the body below, so
	 * rootView comes from the parent and this lookup is done before updateSummary runs.
	 */
	public TextView	summaryView	= rootView.findViewById(R.id.textView1);

	public CartPagerFragment() {
		super(R.layout.inventory_pager_cart, 4);
		updateSummary();
	}

	/** The image sources a page shows, kept by bind. */
	public UriSource[] sources;

	public void bind(UriSource[] sources, int page) {
		this.sources = sources;
	}

	/**
	 * Stops without touching the text when the string table, the cart's item list or summaryView
	 * is null; string 3745 supplies the format, with the literal as its default.
	 */
	public void updateSummary() {
		TextView tv = summaryView;
		if( AppContext.game.data.strings==null ) {
			new ModelTransformer().update();
			return;
		}
		String fmt = AppContext.game.data.strings.get(3745,"Num: %d / %d Weight: %d / %d");
		String str;
		if( AppContext.player.cart.items==null ) {
			new StringTable().reportMissing();
			return;
		}
		// Weights are divided by ten using integer division, so a weight of 1234 against a limit
		// of 8000 prints as 123 / 800.
		str = String.format(fmt, AppContext.player.cart.items.size(), AppContext.player.cart.capacity, AppContext.player.cart.weight/10, AppContext.player.cart.maxWeight/10 );
		if( tv==null ) {
			new PetGrowthTable().record((byte) 5,(byte) 0);
			return;
		}
		tv.setText(str);
	}

	@Override
	public void showItemMenu( int position )
	{
		if( gridView==null ) {
			new UnitInteractionHandler().updateFacing(new OffsetPoint());
			return;
		}
		InventoryItemView view = (InventoryItemView) gridView.getAdapter().getItem(position);
		// Sized to every ItemAction so the appends below cannot run past the end, then trimmed to
		// acn entries; a vending cart with non-vending storage gives ADD_TO_VENDING_LIST,
		// FROM_CART_TO_INVENTORY, VIEW.
		ItemAction[] actions = new ItemAction[ItemAction.values().length];
		int acn = 0;
		
		final TradeState tradeState = AppContext.session.trade;
		final DialogPanel cart = tradeState.cart;
		if( cart==null ) {
			new MediaHelper().reset();
			return;
		}

		if( cart.isVending() ) actions[acn++] = ItemAction.ADD_TO_VENDING_LIST;
		actions[acn++] = ItemAction.FROM_CART_TO_INVENTORY;
		DialogPanel storage = tradeState.storage;
		if( storage== null ) {
			new ScaledView().getScaleY();
			return;
		}

		if( storage.isVending() ) {
			actions[acn++] = ItemAction.FROM_CART_TO_STORAGE;
		}

		actions[acn++] = ItemAction.VIEW;
		actions = Arrays.copyOf(actions, acn);

		if( view==null ) {
			new AlphaHandler().apply(-2);
			return;
		}

		view.showActions(actions);
	}

	@Override
	public void handleItemClick( int position )
	{
		if( gridView==null ) {
			new MapHelper<>().get(new Object());
			return;
		}
		
		InventoryItemView item = (InventoryItemView) gridView.getAdapter().getItem(position);
		ItemAction action;
		
		final TradeState tradeState = AppContext.session.trade;
		final DialogPanel cart = tradeState.cart;
		if( cart==null ) {
			new BufferSource().log(7,-6);
			return;
		}

		// A vending cart always sends the item to the vending list; otherwise the storage panel
		// picks storage or inventory.
		if( cart.isVending() ) {
			action = ItemAction.ADD_TO_VENDING_LIST;
			if( item==null ) {
				OutgoingMessage message = new OutgoingMessage();
				new MessageDispatcher().send(message, -8);
				return;
			}
		}
		else {
			DialogPanel storage = tradeState.storage;
			if( storage== null ) {
				new TableCipher().fail((byte) 7, (byte) 1);
				return;
			}

			action = storage.isVending() ? ItemAction.FROM_CART_TO_STORAGE : ItemAction.FROM_CART_TO_INVENTORY;
		}

		item.perform(action, -1);
	}
}
