package unnamed;

import java.util.ArrayList;

/**
 * Client sends 2073 with two ids, followed by one entry per product:
 * a length, the item id and the item count.
 */
public class ItemSlotListPacket extends BufferedByteSink {

    public ItemSlotListPacket() {
        super(true, 2048);
    }

    /** Empties the buffer for a new list. */
    public void reset() {
        buffer.clear();
    }

    public ItemSlotListPacket(int merchantId, int mapId, ArrayList<ProductViewHolder> shop) {
        // 8 bytes cover the two ints, and 8 per product fits the widest layout of a 2-byte length,
        // 4-byte id and 2-byte count. Three products give 32 bytes.
        super(true, 8 + shop.size() * (2 + 6));
        buffer.putInt(merchantId);
        buffer.putInt(mapId);

        for (int i = 0; i < shop.size(); i++) {
            // The product's place in the shop, plus 2 as item indexes are sent.
            buffer.putShort((short) (shop.get(i).position + 2));
            if (AppContext.config.wideIds) {
                buffer.putInt(shop.get(i).item.itemId);
            } else {
                buffer.putShort((short) shop.get(i).item.itemId);
            }
            buffer.putShort((short) shop.get(i).item.count);
        }
    }

    @Override
    public short opcode() {
        return 2073;
    }
}
