/*
 * Reads one fixed-layout header: int id, a skipped int, int offset, two skipped shorts, then short
 * width and height, 20 bytes in all, followed by a name read through StringTable.readString with
 * 24 and 3. The prefix argument is not used.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordHeader4 {

    public int id;
    public int offset;
    public short width;
    public short height;
    public String name;

    public RecordHeader4(RecordPrefix prefix, ByteBuffer buf) {
        this.id = buf.getInt();
        buf.getInt();          // skipped
        this.offset = buf.getInt();
        buf.getShort();        // skipped
        buf.getShort();        // skipped
        this.width = buf.getShort();
        this.height = buf.getShort();
        this.name = StringTable.readString(buf, 24, 3);
    }
}
