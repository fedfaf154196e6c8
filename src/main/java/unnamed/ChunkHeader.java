package unnamed;

import java.nio.ByteBuffer;

/**
 * A 12-byte record: two ints then two shorts. The quest hunt update reads them as an objective's
 * id and progress; the skill record hands them to a CacheEntry.
 */
public class ChunkHeader {
    public int id;
    public int length;
    public short kind;
    public short flags;
    // The same values as a quest objective's progress reads them.
    public int rangeStart;
    public int rangeEnd;
    public int weight;

    /**
     * Consumes 12 bytes: two ints then two shorts, in the buffer's byte order.
     */
    public ChunkHeader(BufferUpdateHandler bufferUpdateHandler, ByteBuffer buf) {
        this.id = buf.getInt();
        this.length = buf.getInt();
        this.kind = buf.getShort();
        this.flags = buf.getShort();
        this.rangeStart = this.length;
        this.rangeEnd = this.kind;
        this.weight = this.flags;
    }

    public ChunkHeader(ByteBuffer buf) {
        this(null, buf);
    }
}
