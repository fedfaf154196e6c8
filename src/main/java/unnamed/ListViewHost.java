package unnamed;

import android.widget.ListView;

/**
 * Scrolls a ListView while a touch stays near its top or bottom edge.
 */
public class ListViewHost extends ListAutoScroller {
    public final ListView listView;

    public ListViewHost(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
