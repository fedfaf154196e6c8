/*
 * On a click in the trade screen's list, hands the clicked entry's item stack to the shared
 * initializer panel, then refreshes that panel.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedList;

public class ListItemClickListener3 implements AdapterView.OnItemClickListener {

	public final TradeActivity owner;

	public ListItemClickListener3(TradeActivity activity) {
		owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		TradeActivity activity = owner;
		LinkedList<InventoryItemView> list = activity.getList(true);
		// position is the adapter index, so getList(true) must return the list backing the
		// adapter, in the same order.
		InventoryItemView item = list.get(position);

		Initializer initializer = GameContext.ui.screens.initializer;
		ItemStack stack = item.item;

		initializer.apply(stack);
		// Reads screens.initializer again as a DialogPanel and refreshes it after apply so the
		// applied stack is shown.
		DialogPanel dialogPanel = GameContext.ui.screens.initializer;
		dialogPanel.refresh();
	}
}
