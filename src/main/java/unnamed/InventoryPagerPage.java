/*
 * Builds one inventory page by inflating the pager item layout and filling its grid with an
 * ItemTypeAdapter for this page's index; taps and long presses go to listeners that keep a
 * reference back to the page.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.GridView;

import com.motroline.andro.R;

public class InventoryPagerPage extends LayoutHolder2 {
    public int pageIndex;
    public GridView gridView;

    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemLongClickListener itemLongClickListener;

    public InventoryPagerPage(int pageIndex) {
        super(R.layout.inventory_pager_item);
        this.itemClickListener = new InventoryItemClickListener(this);
        this.itemLongClickListener = new InventoryItemLongClickListener(this);
        // The index has to be stored before the adapter is built, because the adapter is created
        // from it.
        this.pageIndex = pageIndex;

        this.gridView = (GridView) this.rootView.findViewById(R.id.gridView1);
        this.gridView.setAdapter(new ItemTypeAdapter(this.pageIndex));
        this.gridView.setOnItemClickListener(this.itemClickListener);
        this.gridView.setOnItemLongClickListener(this.itemLongClickListener);
    }
}
