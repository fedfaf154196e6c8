package unnamed;

import android.app.AlertDialog;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * The window that offers a list of items to choose from (refine, arrow making, item lists the
 * server sends): a list view shown in a dialog, the handler of the chosen row, and its options.
 */
public class ListPanel {
    public ItemSelectionHandler selectionHandler;
    public ListView listView;
    /** The same list view under the name the handlers read it by. */
    public ListView list;
    public ActionHandlerImpl actionHandler;
    public TradeListener listener;
    public AlertDialog dialog;
    public int index = -1;
    public boolean[] options = new boolean[8];

    public ListPanel() {
        if (AppContext.activity != null) {
            this.listView = this.list = new ListView(AppContext.activity);
            // a row picked closes the window and is told to the listener the list was offered with
            this.listView.setOnItemClickListener(new ListItemClickListener(this));
        }
    }

    /** Shows the window with the rows its list view holds now. */
    public void show() {
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(AppContext.activity).setView(this.listView).create();
        }
        this.dialog.show();
    }

    public void close() {
        if (this.dialog != null)
            this.dialog.dismiss();
    }

    /** Draws the rows again, and shows the window. */
    public void refresh() {
        if (this.listView != null && this.listView.getAdapter() instanceof BaseAdapter)
            ((BaseAdapter) this.listView.getAdapter()).notifyDataSetChanged();
        this.show();
    }

    public void refreshList() {
        this.refresh();
    }

    public void reload() {
        this.refresh();
    }

    /** Selects row index. */
    public void setIndex(int index) {
        this.index = index;
        if (this.listView != null)
            this.listView.setSelection(index);
    }

    /** Empties the list and forgets the selection. */
    public void reset() {
        this.index = -1;
        this.selectionHandler = null;
        if (this.listView != null)
            this.listView.setAdapter(null);
    }

    public void setOption(int option, boolean on) {
        this.options[option] = on;
    }
}
