/*
 * Decodes a fixed-layout header record from a ByteBuffer: the constructor reads its fields in
 * sequence from the buffer's current position, so the caller's starting offset and byte order
 * decide every value.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HeaderRecord2 {

    public HeaderRecord2(ByteBuffer buffer) {
        this.version = buffer.getShort();
        this.flags = buffer.getShort();
        this.kind = buffer.get();
        this.offset = buffer.getInt();
        this.length = buffer.getInt();
        this.checksum = buffer.get();

        this.ids = StringTable.readShorts(buffer, 4);
        this.count = buffer.getInt();
        this.width = buffer.getShort();
        this.height = buffer.getShort();
        this.format = buffer.get();

        this.entries = NullVisibilityHandler.readArray(buffer, 5);
        this.tail = buffer.get();
    }

    public short version;
    public short flags;

    public byte kind;
    public int offset;
    public int length;
    public byte checksum;

    /**
     * Field initializers run before the constructor body, so this array is replaced by the one
     * readShorts returns.
     */
    public short[] ids = new short[4];
    public int count;
    public short width;
    public short height;
    public byte format;

    public NullVisibilityHandler[] entries = new NullVisibilityHandler[5];
    public byte tail;
}
