/*
 * Reads a fixed header from the buffer: two shorts, one unused short, three more shorts, a skip
 * done by StringTable.skipBytes, and then a one-byte tag. Both version branches read the same
 * layout, so version does not change the result.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TableHeader {
    public short first;
    public short second;
    public short third;
    public short fourth;
    public short fifth;
    public byte tag;

    public TableHeader(ByteBuffer byteBuffer, int version) {
        if (version != 1) {
            first = byteBuffer.getShort();
            second = byteBuffer.getShort();
            // Discarded; it is read only to move past it.
            byteBuffer.getShort();
            third = byteBuffer.getShort();
            fourth = byteBuffer.getShort();
            fifth = byteBuffer.getShort();
            StringTable.skipBytes(byteBuffer, 24, 3);
            tag = byteBuffer.get();
        } else {
            first = byteBuffer.getShort();
            second = byteBuffer.getShort();
            byteBuffer.getShort();
            third = byteBuffer.getShort();
            fourth = byteBuffer.getShort();
            fifth = byteBuffer.getShort();
            StringTable.skipBytes(byteBuffer, 24, 3);
            tag = byteBuffer.get();
        }
    }
}
