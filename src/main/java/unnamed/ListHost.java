package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * Holds a list view of a panel, which the list's click listeners read.
 */
public class ListHost {
    public ListView listView;

    public void hide() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    public void clear() {
        if (listView != null) {
            listView.setAdapter(null);
        }
    }

    public void reset() {
        clear();
    }

    public void fail() {
        hide();
    }

    public void handle() {
        if (listView != null) {
            listView.invalidateViews();
        }
    }
}
