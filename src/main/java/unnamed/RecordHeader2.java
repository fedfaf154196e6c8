package unnamed;

import java.nio.ByteBuffer;

/**
 * One item of a shop list: price type, item id, level, quantity, price, grade and the card slot
 * bytes.
 */
public class RecordHeader2 {
    public short type;
    public short itemId;
    public byte level;
    public short quantity;
    public short price;
    public byte grade;
    public ByteBuffer slots;
    // Flags of the item (shown packed in the list's last byte); this layout carries none, so both
    // stay 0.
    public byte flagA;
    public byte flagB;

    public RecordHeader2(ByteBuffer buffer) {
        type = buffer.getShort();
        itemId = buffer.getShort();
        level = buffer.get();
        quantity = buffer.getShort();
        price = buffer.getShort();
        grade = buffer.get();
        int cardBytes = AppContext.config.useLongIds ? 16 : 8;
        slots = buffer.slice().order(buffer.order());
        slots.limit(cardBytes);
        buffer.position(buffer.position() + cardBytes);
    }
}
