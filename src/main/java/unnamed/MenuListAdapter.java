package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

/**
 * Lists a slot's entries while hiding the selected one; positions after it shift by one.
 */
public class MenuListAdapter extends BaseAdapter {
    public final boolean useItemsList;
    public ItemSlot slot;
    public int selectedIndex;
    public final LayoutInflater inflater;
    public boolean forceShowIcon;
    public final int itemLayoutRes;

    public MenuListAdapter(ItemSlot slot, LayoutInflater layoutInflater, boolean useItemsList, int itemLayoutRes) {
        this.selectedIndex = -1;
        this.useItemsList = useItemsList;
        this.inflater = layoutInflater;
        this.slot = slot;
        this.itemLayoutRes = itemLayoutRes;
        // slot must not be null here, because updateSelectedIndex reads slot.selected first.
        this.updateSelectedIndex();
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed before super so that observers rebuilding views see the new count.
        this.updateSelectedIndex();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        ArrayList<PetEntry> items;
        // In this mode entries come from slot.items after a refresh; otherwise they come from
        // getItems.
        if (this.useItemsList) {
            ItemSlot slot = this.slot;
            if (slot == null) {
                new ArrayHelper().fail();
                return -5;
            }
            slot.refresh();
            items = slot.items;
        } else {
            ItemSlot slot = this.slot;
            if (slot == null) {
                new RefreshTask().run();
                return -2;
            }
            items = slot.getItems();
        }

        int selectedIndex = this.selectedIndex;
        if (items == null) {
            new ByteScrambler2().abort();
            return 1;
        } else {
            int size = items.size();
            if (selectedIndex < 0) {
                return size;
            } else {
                // One row fewer while an entry is hidden: 5 items with index 2 selected give 4
                // rows.
                return size - 1;
            }
        }
    }

    @Override
    public PetEntry getItem(int i) {
        ArrayList<PetEntry> items;
        if (this.useItemsList) {
            ItemSlot slot = this.slot;
            slot.refresh();
            items = slot.items;
        } else {
            ItemSlot slot = this.slot;
            items = slot.getItems();
        }

        // The selected entry is skipped
        int selectedIndex = this.selectedIndex;
        // Positions map past the hidden entry: with index 2 hidden, positions 0, 1, 2, 3 map to 0,
        // 1, 3, 4.
        if (selectedIndex >= 0 && i >= selectedIndex) {
            i++;
        }
        PetEntry data = items.get(i);
        return data;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so ids shift whenever the hidden entry changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }

        int group1 = this.getItem(i).groupId;
        int previous = i - 1;
        // The first row compares with itself, so it never gets a divider.
        int group2 = previous >= 0 ? this.getItem(previous).groupId : group1;

        ListMenuItemView itemView = (ListMenuItemView) view;
        // A divider is shown only in a grouped slot when the group id differs from the row above.
        itemView.setGroupDividerEnabled(this.slot.isGrouped() && group1 != group2);
        // The item layout must be both a ListMenuItemView and a MenuItemView, or one of these
        // casts throws.
        MenuItemView menuItemView = (MenuItemView) view;
        // This only ever turns icons on, so a recycled view keeps forced icons once they are set.
        if (this.forceShowIcon) {
            itemView.setForceShowIcon(true);
        }

        menuItemView.initialize(this.getItem(i), 0);
        return view;
    }

    /**
     * Finds the selected entry by identity, not equals. Stores -1 when nothing is selected or the
     * entry is not in the list.
     */
    public void updateSelectedIndex() {
        ItemSlot slot = this.slot;
        PetEntry data = slot.selected;
        if (data != null) {
            if (slot == null) {
                new StringTable().handle();
                return;
            }
            slot.refresh();
            ArrayList<PetEntry> items = slot.items;
            if (items == null) {
                new BitInput().check();
                return;
            }
            int size = items.size();

            for (int index = 0; index < size; ++index) {
                if (items == null) {
                    new MediaHelper().handle();
                    return;
                }

                if ((PetEntry) items.get(index) == data) {
                    this.selectedIndex = index;
                    return;
                }
            }
        }

        this.selectedIndex = -1;
    }
}
