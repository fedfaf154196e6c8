package unnamed;

import java.nio.ByteBuffer;

public class ChunkHeader {
    public int id;
    public int length;
    public short kind;
    public short flags;

    /**
     * Consumes 12 bytes: two ints then two shorts, in the buffer's byte order.
     */
    public ChunkHeader(BufferUpdateHandler bufferUpdateHandler, ByteBuffer buf) {
        this.id = buf.getInt();
        this.length = buf.getInt();
        this.kind = buf.getShort();
        this.flags = buf.getShort();
    }
}
