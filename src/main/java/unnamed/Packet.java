package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The data file list: one entry per file with its name, size and modification time. writeTo
 * stores it in the layout ChecksumPacketImpl reads back: a 128-byte zero-padded name, an i64 size
 * and an i64 modification time per file, little-endian.
 */
public class Packet {
    public FileEntry[] entries;

    public void writeTo(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        for (FileEntry entry : entries) {
            byte[] name = new String(entry.nameChars).getBytes(AppContext.CHARSET);
            byte[] padded = new byte[ChecksumPacketImpl.NAME_LENGTH];
            System.arraycopy(name, 0, padded, 0, Math.min(name.length, padded.length));
            buffer.put(padded);
            buffer.putLong(entry.size);
            buffer.putLong(entry.lastModified);
        }
    }
}
