package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a short click on the inventory grid to the page's handleItemClick.
 */
public class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public final InventoryGridPage page;

    public ItemClickForwarder(InventoryGridPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        page.handleItemClick(position);
    }
}
