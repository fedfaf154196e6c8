package unnamed;

import java.nio.ByteBuffer;

/**
 * One equipment item of the cart list: inventory index, item id, type, worn places and state,
 * refine level, four cards, and in the newer list (0xA0F) its hire time, bind type, sprite and
 * random options.
 */
public class ChunkInfo {
    public short index;
    public int itemId;
    public byte type;
    public boolean identified;
    public int location;
    public int wearState;
    public byte refine;
    public byte attribute;
    public int[] cards = new int[4];
    public int expireTime;
    public short bindType;
    public short sprite;
    public byte optionCount;
    public byte[] options = new byte[25];
    public byte flags;

    /** Reads one record of the old list (0x122): 20 bytes. */
    public static ChunkInfo read(ByteBuffer buf, int version, boolean dryRun) {
        ChunkInfo r = new ChunkInfo();
        r.index = buf.getShort();
        r.itemId = buf.getShort() & 0xFFFF;
        r.type = buf.get();
        r.identified = buf.get() != 0;
        r.location = buf.getShort() & 0xFFFF;
        r.wearState = buf.getShort() & 0xFFFF;
        r.refine = buf.get();
        r.attribute = buf.get();
        for (int i = 0; i < 4; i++) {
            r.cards[i] = buf.getShort() & 0xFFFF;
        }
        return r;
    }

    /** Reads one record of the newer list (0xA0F): 57 bytes. */
    public static ChunkInfo readNext(ByteBuffer buf) {
        ChunkInfo r = new ChunkInfo();
        r.index = buf.getShort();
        r.itemId = buf.getShort() & 0xFFFF;
        r.type = buf.get();
        r.location = buf.getInt();
        r.wearState = buf.getInt();
        r.refine = buf.get();
        for (int i = 0; i < 4; i++) {
            r.cards[i] = buf.getShort() & 0xFFFF;
        }
        r.expireTime = buf.getInt();
        r.bindType = buf.getShort();
        r.sprite = buf.getShort();
        r.optionCount = buf.get();
        buf.get(r.options);
        r.flags = buf.get();
        r.identified = (r.flags & 1) != 0;
        return r;
    }
}
