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
    public int wornLocation;
    public int level;
    public EquipSlotInfo equipSlots;
    public int expiry;
    public int extraValue;
    public ItemSource2 source;

    /**
     * The entry of the equipment list as ItemStack takes it: the id, the refine, the type, the
     * identified bit as named, where it can be worn (attackBonus), where it is worn now
     * (wornLocation, 0 when not worn), the look, cards, expiry, bind value and options.
     */
    public static EquipItemRecord of(HeaderData h) {
        EquipItemRecord r = new EquipItemRecord();
        r.itemId = h.crc;
        r.enhance = h.flags;
        r.typeIndex = h.kind;
        r.flags = h.tag & 1;
        r.attackBonus = h.size;
        r.wornLocation = h.offset;
        r.level = h.height;
        r.equipSlots = h.slot;
        r.expiry = h.count;
        r.extraValue = h.width;
        r.source = h.items;
        return r;
    }
}
