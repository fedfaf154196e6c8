package unnamed;

/**
 * What can be done with an item stack; label is the menu text. InventoryItemView.performAction
 * picks the request by ordinal, so the order here is the order of its cases.
 */
public enum ItemAction {
    FROM_INVENTORY_TO_TRADE("Add to trade"),
    USE("Use"),
    INSERTCARD("Insert card"),
    DROP("Drop"),
    VIEW("View"),
    HOTKEY("Add to hotkeys"),
    FROM_INVENTORY_TO_STORAGE("Move to storage"),
    FROM_INVENTORY_TO_CART("Move to cart"),
    FROM_CART_TO_STORAGE("Move to storage"),
    FROM_STORAGE_TO_CART("Move to cart"),
    FROM_CART_TO_INVENTORY("Move to inventory"),
    FROM_STORAGE_TO_INVENTORY("Move to inventory"),
    EQUIP("Equip"),
    ADD_TO_VENDING_LIST("Add to vending list"),
    ADD_TO_AUTOBUY_LIST("Add to autobuy list");

    public final String label;

    ItemAction(String label) {
        this.label = label;
    }
}
