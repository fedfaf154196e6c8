package unnamed;

import android.view.View;

/**
 * The material window's list: the material picked goes into the window's next slot (its name and
 * icon), and its id among the materials the confirm button sends; three slots at most.
 */
public class MaterialPickListener implements TradeListener {
    public final MaterialSelectFragment fragment;

    public MaterialPickListener(MaterialSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(InventoryItemView view) {
        MaterialSelectFragment f = this.fragment;
        if (view == null || view.item == null || f.selectedIndex >= f.counts.length) return;
        int slot = f.selectedIndex++;
        f.counts[slot] = view.item.itemId;
        f.materialNames[slot].setText(view.item.getDisplayName());
        f.materialIcons[slot].setVisibility(View.VISIBLE);
        AppContext.ui.hotkeys.bind(f.materialIcons[slot], view.item, false);
    }

    @Override
    public void onAccept() {
        this.fragment.hide();
    }
}
