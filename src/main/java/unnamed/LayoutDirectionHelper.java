package unnamed;

import android.view.View;

/**
 * The resolved layout direction of a view, left-to-right or right-to-left.
 */
public class LayoutDirectionHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
