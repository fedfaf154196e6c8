package unnamed;

import java.nio.ByteBuffer;

/**
 * One item a buying store asks for: price, amount, type and item id, read in wire order
 * (u32 price, u16 amount, u8 type, u16 item id).
 */
public class BuyingStoreEntry {
    public int price;
    public int amount;
    public int type;
    public int itemId;

    public BuyingStoreEntry(ByteBuffer buffer) {
        this.price = buffer.getInt();
        this.amount = buffer.getShort() & 0xffff;
        this.type = buffer.get();
        this.itemId = buffer.getShort() & 0xffff;
    }

    /** The entry as an inventory stack, identified, for the vending panel. */
    public InventoryItem toItem() {
        return new InventoryItem(0, this.itemId, this.amount, true);
    }
}
