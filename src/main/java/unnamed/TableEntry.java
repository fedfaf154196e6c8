package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of an item list: its inventory index, item id, type, identify flag and amount as they
 * are read, the equip state, and the card bytes left for the slot reader. The checksum message
 * writes entries with a key, a value and a checksum.
 */
public class TableEntry {
    public short id;
    public short length;
    public byte kind;
    public short firstValue;
    public int secondValue;
    public int equipState;
    public boolean identified;
    public ByteBuffer leftoverBytes;
    public long key;
    public Object value;
    public long checksum;

    public TableEntry() {
    }

    /** Reads one entry: u16 index, item id (u32 with long ids, else u16), u8 type, u8 identify,
     * u16 amount (firstValue), u16 equip state (secondValue), then four cards, which are left in
     * leftoverBytes; the record made of it takes the amount and the equip state in that order. */
    public TableEntry(ByteBuffer buffer) {
        this.id = buffer.getShort();
        this.length = AppContext.config.useLongIds ? (short) buffer.getInt() : buffer.getShort();
        this.kind = buffer.get();
        this.identified = buffer.get() != 0;
        this.firstValue = buffer.getShort();
        this.secondValue = this.equipState = buffer.getShort() & 0xFFFF;
        int cardBytes = AppContext.config.useLongIds ? 16 : 8;
        ByteBuffer cards = buffer.slice().order(buffer.order());
        cards.limit(cardBytes);
        this.leftoverBytes = cards;
        buffer.position(buffer.position() + cardBytes);
    }
}
