package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

/**
 * List adapter over layout holders (menu entries, shop items, quests): each row is a
 * RelativeLayout the holder binds its content into, made once and kept on the holder; a holder
 * whose id names a layout gets that layout as its row.
 */
public class MenuAdapter<T extends LayoutHolder3> extends BaseAdapter {
    public final T[] items;

    public MenuAdapter(T[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public MenuAdapter() {
        this.items = (T[]) new LayoutHolder3[0];
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return position >= 0 && position < this.items.length ? this.items[position].id : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = this.items[position];
        if (item.layout == null) {
            RelativeLayout layout = new RelativeLayout(parent.getContext());
            if ((item.id >>> 24) == 0x7f && "layout".equals(parent.getResources().getResourceTypeName(item.id)))
                layout = (RelativeLayout) XmlLayout.inflate(parent.getContext(), item.id);
            item.layout = layout;
            item.bind(layout);
        }
        return item.layout;
    }
}
