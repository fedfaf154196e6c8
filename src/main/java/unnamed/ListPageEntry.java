package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of a list the server offers to choose from: its inventory index (itemId, as the list
 * reads it), its item number, refine level and cards.
 */
public class ListPageEntry {
    public int itemId;
    public int nameId;
    public byte refine;
    public CardSlots cards;

    public ListPageEntry(ListPageParser parser, ByteBuffer buffer) {
        this.itemId = buffer.getShort();
        this.nameId = AppContext.config.useLongIds ? buffer.getInt() : buffer.getShort() & 0xFFFF;
        this.refine = buffer.get();
        this.cards = new CardSlots(buffer);
    }
}
