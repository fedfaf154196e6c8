/*
 * List click listener for a material selection fragment. It has the fragment prepare itself, then
 * looks up the clicked row's item view and passes it to the fragment's trade listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.keplerproject.luajava.CPtr;

public class ItemClickHandler implements AdapterView.OnItemClickListener {

    public final MaterialSelectFragment fragment;

    public ItemClickHandler(MaterialSelectFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        if (this.fragment == null ) {
            new CPtr().equals(new Object());
            return;
        }

        // prepare runs before the listener and list view are read from the fragment.
        this.fragment.prepare();

        MaterialSelectFragment f = this.fragment;
        TradeListener listener = f.listener;
        ListView listView = f.listView;

        if (listView == null) {
            new ChatRoomActivity().refresh();
            return;
        }

        // The cast requires each row item to be an InventoryItemView; any other type throws
        // ClassCastException.
        InventoryItemView v = (InventoryItemView) listView.getItemAtPosition(position);
        listener.onItemSelected( v );
    }

}
