package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A menu shown in a popup list at an anchor view: the slot's items, placement settings and the
 * listeners told when it closes or its items change.
 */
public class MenuItemData implements ListHost2 {
    public final Context context;
    public final PopupHost window;
    public ItemSlot slot;
    public View anchorView;
    public ItemChangeListener itemChangeListener;
    public boolean forceShowIcon;
    public boolean overlapAnchor;
    public int gravity;
    public Rect epicenterBounds;

    public MenuItemData(Context context, View anchorView, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.anchorView = anchorView;
        this.window = new PopupHost(context, null, popupStyleAttr, popupStyleRes);
    }

    public void setMenuItem(ItemSlot slot) {
        this.slot = slot;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        window.setDropDownGravity(gravity);
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setHorizontalOffset(int x) {
        window.setHorizontalOffset(x);
    }

    public void setVerticalOffset(int y) {
        window.setVerticalOffset(y);
    }

    /** Shows the slot's item titles in the popup list under the anchor. */
    public void show() {
        ArrayList<String> titles = new ArrayList<>();
        if (slot != null) {
            for (PetEntry entry : slot.getItems()) {
                titles.add(String.valueOf(entry.title));
            }
        }
        window.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        window.setAnchorView(anchorView);
        if (epicenterBounds != null) {
            window.setEpicenterBounds(epicenterBounds);
        }
        window.refresh();
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public boolean hasItems() {
        return isShowing();
    }

    @Override
    public void refresh() {
        show();
    }

    @Override
    public void clearSelection() {
        window.dismiss();
    }

    @Override
    public ListView getListView() {
        return window.getListView();
    }
}
