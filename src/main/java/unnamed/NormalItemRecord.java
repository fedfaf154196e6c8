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

    /**
     * The entry of the item list as ItemStack takes it: the id (read as size), the amount (read
     * as flags), the type, the flag byte (read as checksum), where it is worn now (read as count;
     * ammunition only), cards and expiry.
     */
    public static NormalItemRecord of(VersionedRecord v) {
        NormalItemRecord r = new NormalItemRecord();
        r.itemId = v.size;
        r.count = v.flags;
        r.typeIndex = v.kind;
        r.flags = v.checksum;
        r.attackBonus = v.count;
        r.equipSlots = v.slot;
        r.expiry = v.timestamp;
        return r;
    }
}
