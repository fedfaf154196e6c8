package unnamed;

/**
 * Told when a menu slot's item is checked or unchecked, and asked first whether it may change;
 * a listener names that question canChange or onItemClicked, and canChange reaches either.
 */
public interface ItemChangeListener {
    void onItemChanged(ItemSlot slot, boolean state);

    default boolean canChange(ItemSlot slot) {
        return onItemClicked(slot);
    }

    default boolean onItemClicked(ItemSlot slot) {
        return false;
    }
}
