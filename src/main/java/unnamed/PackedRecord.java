package unnamed;

import java.nio.ByteBuffer;

public abstract class PackedRecord implements ChunkReader {
    public int id;

    public short type;

    public int width;

    public int height;

    public short mode;

    public short level;

    public short flags;

    public int count;

    public int offset;

    public short delay;

    public int size;

    public short extra;

    public int timeout;

    public short status;

    public short rank;

    public short code;

    public short priority;

    public short group;

    public int checksum;

    public byte[] data = new byte[24];

    public PackedRecord() {
    }

    @Override
    public short getType() {
        // Every instance reports type 667, whatever its field values.
        return 667;
    }

    @Override
    public StatsEntry read(ByteBuffer data) {
        return ProtocolUtils.parse(this, data);
    }
}
