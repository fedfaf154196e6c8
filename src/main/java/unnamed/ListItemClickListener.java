/*
 * Handles a tap in the panel's list by closing the ListPanel first and then passing the item at
 * the tapped position, as an InventoryItemView, to the panel's TradeListener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
	public final ListPanel panel;
	
	public ListItemClickListener(ListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (panel == null) {
			new ItemSource().getCategory(7);
			return;
		}
		
		panel.close();
		
		ListPanel panel = this.panel;
		
		TradeListener listener = panel.listener;
		ListView lv0 = panel.listView;
		if (lv0 == null) {
			ListFallback fallback = new ListFallback();
			new ListFallback().attach(fallback);
			return;
		}
		
		// The item comes from the list's adapter, and the cast throws if it holds another type.
		InventoryItemView onSelected = (InventoryItemView) lv0.getItemAtPosition(position);
		listener.onItemSelected(onSelected);
	}
	
}
