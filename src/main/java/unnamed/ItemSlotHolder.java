/*
 * Mutable holder for one ItemSlot reference, which is null until assigned.
 */
package unnamed;

public final class ItemSlotHolder {
    public ItemSlot slot;
}
