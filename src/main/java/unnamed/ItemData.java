package unnamed;

/**
 * An item as a trade or storage packet gives it: id, amount, refine level, type (its inventory
 * tab), damaged, identified and locked flags, its cards and options. copy makes the stack the
 * item windows list.
 */
public class ItemData {
    public int itemId;
    public int amount;
    public byte refine;
    public int type;
    public boolean damaged;
    public boolean identified;
    public boolean locked;
    public int attackBonus;
    public int wornLocation;
    public int level;
    public CardSlots cards;
    public int expiry;
    public int data;
    public ItemOptions options;

    public ItemData(int itemId, int amount, byte refine, int type, boolean damaged, boolean identified, boolean locked,
            int attackBonus, int wornLocation, int level, CardSlots cards, int expiry, int data, ItemOptions options) {
        this.itemId = itemId;
        this.amount = amount;
        this.refine = refine;
        this.type = type;
        this.damaged = damaged;
        this.identified = identified;
        this.locked = locked;
        this.attackBonus = attackBonus;
        this.wornLocation = wornLocation;
        this.level = level;
        this.cards = cards;
        this.expiry = expiry;
        this.data = data;
        this.options = options;
    }

    public ItemData() {
    }

    public ItemStack copy() {
        return new ItemStack(itemId, amount, refine, type, damaged, identified, locked, attackBonus, wornLocation,
                level, cards, expiry, data, options);
    }
}
