package unnamed;

import java.nio.ByteBuffer;

public class BlockHeader extends PropsHeader {

    public short crc;
    public int dataSize;
    public short flags;
    public short headSize;
    public short version;
    public byte type;

    /** A RAR block: the base header followed by the 4-byte size of the data after it. */
    public BlockHeader(PropsHeader base, byte[] data) {
        super(base);
        this.dataStart = base.dataStart;
        this.dataSize = StringTable.readInt(data, 0);
    }

    public BlockHeader(ByteBuffer bb) {
        crc = bb.getShort();
        dataSize = bb.getInt();
        flags = bb.getShort();
        headSize = bb.getShort();
        version = bb.getShort();
        type = bb.get();
        // trailing two bytes are skipped
        bb.getShort();
    }

}
