package androidx.appcompat.view.menu;

import android.content.Context;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.PetEntry;
import unnamed.PetFilter;

/**
 * The app's bundled copy of androidx's ActionMenuItemView: the item it shows, what invokes it and
 * the callback that makes its popup.
 */
public class ActionMenuItemView extends TextView {
    /** Invokes the item. */
    public PetFilter _̶̞̭;
    /** The item shown. */
    public PetEntry _̗̽ͦ;
    /** Makes the item's popup. */
    public ActionItem _̸ͤ͌;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
