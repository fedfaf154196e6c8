package unnamed;

/**
 * A RAR sub-block: the block header followed by the sub-block's type (u16) and level (u8).
 * Recovery, comment and file-info blocks build on it from the sub-block they were found in.
 */
public class BlockHeader2 extends BlockHeader {
    public byte[] data;
    public short subType;
    public byte level;

    public BlockHeader2(BlockHeader block, byte[] data) {
        super(block, data);
        this.crc = block.crc;
        this.flags = block.flags;
        this.headSize = block.headSize;
        this.version = block.version;
        this.type = block.type;
        this.data = data;
    }

    public BlockHeader2(BlockHeader2 header) {
        this(header, header.data);
        this.subType = header.subType;
        this.level = header.level;
    }

    /** Reads the sub-block type and level after the 4-byte data size. */
    public void parse() {
        subType = StringTable.readShort(data, 4);
        level = data[6];
    }

    /** Logs the sub-block's type and level, one line each. */
    public void display() {
        DebugLog2.log("subtype: " + subType);
        DebugLog2.log("level: " + level);
    }

    public short getSubType() {
        return subType;
    }
}
