package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The app's bundled copy of androidx's Toolbar, with the renamed member that shows its overflow
 * menu.
 */
public class Toolbar extends FrameLayout {

    public Toolbar(Context context) {
        super(context);
    }

    /** Shows the overflow menu; returns whether it is showing. */
    public boolean _̎̍ͧ() {
        return showContextMenu();
    }
}
