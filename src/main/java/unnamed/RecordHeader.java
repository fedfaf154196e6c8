/*
 * Reads a record header from the buffer's current position: one byte is skipped, then three ints
 * are read in order, so the buffer advances 1 + 3×4 = 13 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordHeader {
    public int value1;
    public int value2;
    public int value3;

    public RecordHeader(Header header, ByteBuffer buffer) {
        super();
        buffer.get();
        this.value1 = buffer.getInt();
        this.value2 = buffer.getInt();
        this.value3 = buffer.getInt();
    }
}
