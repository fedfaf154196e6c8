package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The app's bundled copy of androidx's ListMenuItemView: one row of a menu list, with an optional
 * group divider and icon.
 */
public class ListMenuItemView extends LinearLayout {
    public boolean groupDividerEnabled;
    public boolean forceShowIcon;

    public ListMenuItemView(Context context) {
        super(context);
    }

    public void setGroupDividerEnabled(boolean enabled) {
        groupDividerEnabled = enabled;
        requestLayout();
    }

    public void setForceShowIcon(boolean force) {
        forceShowIcon = force;
    }
}
