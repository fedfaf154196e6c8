package unnamed;

import java.util.ArrayList;

/**
 * A menu: its items, the selected one, and the items shown after the last refresh.
 */
public class ItemSlot {
    public final ArrayList<PetEntry> allItems = new ArrayList<>();
    public ArrayList<PetEntry> items = new ArrayList<>();
    public PetEntry selected;
    public boolean grouped;
    public boolean checked;
    public boolean selectedFlag;
    public ItemSlot next;

    public ArrayList<PetEntry> getItems() {
        return allItems;
    }

    /** Rebuilds the shown items from all items. */
    public void refresh() {
        items = new ArrayList<>(allItems);
    }

    public boolean isGrouped() {
        return grouped;
    }

    public ItemSlot getNext() {
        return next;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelected(boolean selected) {
        this.selectedFlag = selected;
    }
}
