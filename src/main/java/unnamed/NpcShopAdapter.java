/*
 * Shows a fixed array of shop rows. The constructor queues one background picture load per row.
 * getView inflates the npcshop_item layout, or reuses a recycled view, and binds the row to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

public class NpcShopAdapter extends BaseAdapter {
    public Slot2[] entries;

    public NpcShopAdapter(Slot2[] entries) {
        this.entries = entries;
        // each row's item picture is loaded in the background and shown on the row (BitmapLoadTask3)
        for (Slot2 row : entries) AppContext.engine.enqueue(new BitmapLoadTask4(row, AppContext.activity,
                AppContext.coordinateSender.getIconKey(row.item.itemId, true, false)));
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so rows can't be looked up by position through
        // these methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled view is reused whenever it is non-null. Both paths are cast to
        // RelativeLayout.
        RelativeLayout itemView = (RelativeLayout) (view == null ? XmlLayout.inflate(context, R.layout.npcshop_item)
                : view);
        entries[position].bind(itemView);
        return itemView;
    }
}
