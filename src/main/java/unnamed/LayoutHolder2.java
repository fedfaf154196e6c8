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
    }
}
