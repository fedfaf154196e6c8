/*
 * Contract for a component that exposes a ListView, reports whether it has items, refreshes, and
 * clears its selection.
 */
package unnamed;

import android.widget.ListView;

public interface ListHost2 {
    boolean hasItems();
    void refresh();
    void clearSelection();
    ListView getListView();
}
