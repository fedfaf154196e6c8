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
     * The entry of the item list as ItemStack takes it: the id, the amount, the type, the flag
     * byte, where it is worn now (ammunition only), cards and expiry.
     */
    public static NormalItemRecord of(VersionedRecord v) {
        NormalItemRecord r = new NormalItemRecord();
        r.itemId = v.itemId;
        r.count = v.amount;
        r.typeIndex = v.type;
        r.flags = v.flags;
        r.attackBonus = v.wornLocation;
        r.equipSlots = v.slot;
        r.expiry = v.expiry;
        return r;
    }
}
