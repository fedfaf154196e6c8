package unnamed;

/**
 * One equipment entry of an item list as received: id, refine, type, flags (1 named, 2
 * stackable, 4 locked), bonuses, level, card slots, expiry and where it came from.
 */
public class EquipItemRecord {
    public int itemId;
    public int enhance;
    public int typeIndex;
    public int flags;
    public int attackBonus;
    public int defenseBonus;
    public int level;
    public EquipSlotInfo equipSlots;
    public int expiry;
    public int extraValue;
    public ItemSource2 source;
}
