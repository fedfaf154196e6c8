package unnamed;

import android.widget.RelativeLayout;

public class LayoutHolder2 {

    public RelativeLayout root;

    /**
     * The root view of layout i must be a RelativeLayout, or the cast throws.
     */
    public LayoutHolder2(int i)
    {
        root = (RelativeLayout)XmlLayout.inflate(AppContext.context, i);
        rootView = root;
    }

    /** The root under the name the inventory pages read it by: the same view. */
    public RelativeLayout rootView;
}
