package unnamed;

import android.widget.RelativeLayout;

/**
 * A pager page whose root view is inflated from a layout id when the page is made.
 */
public class InflatedPage {
    public RelativeLayout rootView;

    public InflatedPage(int layoutId) {
        this.rootView = (RelativeLayout) XmlLayout.inflate(AppContext.context, layoutId);
    }
}
