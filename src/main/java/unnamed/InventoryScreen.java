package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.motroline.andro.R;

/**
 * The inventory window the item button opens: the carried items of one tab at a time (usable,
 * equipment, other) in the grid page the packet handlers redraw (the hub's inventoryPage). A tap
 * on an item uses or equips it, a long press opens its item menu.
 */
public class InventoryScreen extends DecoySixteen {
    public static final String[] TABS = {"Item", "Equip", "Etc"};

    public final InventoryGridPage page;

    public InventoryScreen() {
        super(R.layout.inventory_pager_item);
        this.page = new InventoryGridPage();
        // The window is the page itself, with a row of tab buttons over its grid.
        this.view = this.rootView = this.root = this.contentView = this.page.rootView;
        LinearLayout tabs = new LinearLayout(this.view.getContext());
        for (int i = 0; i < TABS.length; i++) {
            final int mode = i + 1;
            Button tab = new Button(this.view.getContext());
            tab.setText(TABS[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(mode);
                }
            });
            tabs.addView(tab);
        }
        // The cart's items are in a window of their own, opened from the last tab.
        Button cart = new Button(this.view.getContext());
        cart.setText("Cart");
        cart.setOnClickListener(v -> AppContext.activity.hotkeys.cartScreen.show());
        tabs.addView(cart);
        ((ViewGroup) this.page.gridView.getParent()).addView(tabs, 0);
    }

    /** Shows the tab: 1 usable items, 2 equipment, 3 the others. */
    public void showTab(int mode) {
        this.page.mode = mode;
        this.page.refresh();
    }

    /** Tab 4, the cart, is the cart window's. */
    @Override
    public void refreshTab(int mode) {
        if (mode == 4) AppContext.activity.hotkeys.cartScreen.refresh();
        else this.page.refreshTab(mode);
    }

    /** The grid, and the counts of the item's hotkeys, after the item with this id changed. */
    @Override
    public void bind(int itemId) {
        refresh();
        AppContext.activity.hotkeys.updateItemCount(itemId);
    }

    @Override
    public void update() {
        this.page.refresh();
    }
}
