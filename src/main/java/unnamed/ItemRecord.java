package unnamed;

/**
 * An item the player has on: the item id, its name id and whether the owner wears it. ownerId is
 * the unit that holds it.
 */
public class ItemRecord {
    public int itemId;
    public int nameId;
    public boolean equipped;
    public int ownerId;

    public ItemRecord(int itemId, int nameId, boolean equipped) {
        this.itemId = itemId;
        this.nameId = nameId;
        this.equipped = equipped;
    }
}
