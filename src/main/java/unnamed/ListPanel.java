package unnamed;

import android.widget.ListView;

/** TODO */
public class ListPanel {
    public ItemSelectionHandler selectionHandler;
    public ListView listView;
    public ActionHandlerImpl actionHandler;
    public ListView list;
    public TradeListener listener;

    public void refresh() {
    }

    public void setIndex(int p0) {
    }

    public void reset() {
    }

    public void show() {
    }

    public void setOption(int p0, boolean p1) {
    }

    public void close() {
    }

    public void refreshList() {
    }

    public void reload() {
    }

}
