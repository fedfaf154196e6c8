package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of the storage list (0xA10): its storage index (from 1), item id, type (its tab),
 * amount, flags (bit 0 identified, bit 1 damaged), refine level and cards.
 */
public class ListItem {
    public short index;
    public int itemId;
    public byte type;
    public int amount;
    public byte flags;
    public byte refine;
    public CardSlots cards;

    public static ListItem read(ByteBuffer buffer) {
        ListItem item = new ListItem();
        item.index = buffer.getShort();
        item.itemId = AppContext.config.useLongIds ? buffer.getInt() : buffer.getShort() & 0xFFFF;
        item.type = buffer.get();
        item.amount = buffer.getInt();
        item.flags = buffer.get();
        item.refine = buffer.get();
        item.cards = new CardSlots(buffer);
        return item;
    }
}
