package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The data file list with the size and time of each file, as the master server sends it and as
 * it is kept after an update: count records of a 128-byte zero-padded name, an i64 size and an
 * i64 modification time, little-endian.
 */
public class ChecksumPacketImpl extends Packet implements ChunkReader {
    public static final int NAME_LENGTH = 128;

    public ChecksumPacketImpl() {
        this.entries = new FileEntry[0];
    }

    @Override
    public void readBody(ByteBuffer buf, int count, boolean dryRun, int size) {
        buf.order(ByteOrder.LITTLE_ENDIAN);
        FileEntry[] read = new FileEntry[count];
        byte[] name = new byte[NAME_LENGTH];
        for (int i = 0; i < count; i++) {
            buf.get(name);
            long length = buf.getLong();
            long time = buf.getLong();
            int n = 0;
            while (n < NAME_LENGTH && name[n] != 0) n++;
            read[i] = new FileEntry(new String(name, 0, n, AppContext.CHARSET), length, time);
        }
        this.entries = read;
    }

    public void readFrom(ByteBuffer buf, int count, boolean dryRun, int size) {
        readBody(buf, count, dryRun, size);
    }
}
