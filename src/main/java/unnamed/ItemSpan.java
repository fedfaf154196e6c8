package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * An item link in a chat or NPC text; a tap shows the item's name and description.
 */
public class ItemSpan extends ClickableSpan {
    public final int itemId;

    public ItemSpan(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public void onClick(View widget) {
        ItemInfo info = AppContext.imageSource.tables.getItemInfo(this.itemId);
        if (info == null) return;
        AppContext.activity.hotkeyBar.showDesc(info.name, -1, info.description, -1);
    }
}
