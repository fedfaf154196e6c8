package unnamed;

import java.nio.ByteBuffer;

public class BlockHeader {

    public short crc;
    public int dataSize;
    public short flags;
    public short headSize;
    public short version;
    public byte type;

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
