/*
 * Reads four ints in the buffer's byte order: offset, size, one skipped value, then crc, advancing
 * the buffer 16 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HeaderRecord {

    public int offset;
    public int size;
    public int crc;

    public HeaderRecord(SkillLoader loader, ByteBuffer buffer) {
        this.offset = buffer.getInt();
        this.size = buffer.getInt();
        buffer.getInt();
        this.crc = buffer.getInt();
    }
}
