/*
 * Abstract base for a list row that keeps its container, title and subtitle strings and their text
 * views; subclasses supply bind and the click action.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ListItemHolder {
    public RelativeLayout container;
    public String title;
    public String subtitle;
    public TextView titleView;
    public TextView subtitleView;

    @Deprecated
    public ListItemHolder() {
    }

    public abstract void bind();

    /** Runs the row's action when it is clicked. */
    public abstract void performAction();
}
