package unnamed;

/**
 * One stackable entry of an item list as received: id, amount, type, flags (1 named, 2
 * stackable, 4 locked), bonus, card slots and expiry.
 */
public class NormalItemRecord {
    public int itemId;
    public int count;
    public int typeIndex;
    public int flags;
    public int attackBonus;
    public EquipSlotInfo equipSlots;
    public int expiry;
}
