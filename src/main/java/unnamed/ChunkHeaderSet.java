package unnamed;

import java.nio.ByteBuffer;

/**
 * One stackable item of the cart list (0x123): inventory index, item id, type, identified flag,
 * amount, worn slots and four cards. apply keeps the last list received.
 */
public class ChunkHeaderSet {
    public static ChunkHeaderSet[] cart = new ChunkHeaderSet[0];

    public short index;
    public int itemId;
    public byte type;
    public boolean identified;
    public short amount;
    public int wearState;
    public int[] cards = new int[4];

    /** Reads one record. */
    public static ChunkHeaderSet parse(ByteBuffer buf, int version, boolean dryRun) {
        ChunkHeaderSet r = new ChunkHeaderSet();
        r.index = buf.getShort();
        r.itemId = buf.getShort() & 0xFFFF;
        r.type = buf.get();
        r.identified = buf.get() != 0;
        r.amount = buf.getShort();
        r.wearState = buf.getShort() & 0xFFFF;
        for (int i = 0; i < 4; i++) {
            r.cards[i] = buf.getShort() & 0xFFFF;
        }
        return r;
    }

    public static void apply(ChunkHeaderSet[] records) {
        cart = records;
    }
}
