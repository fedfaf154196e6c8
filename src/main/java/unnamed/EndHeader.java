package unnamed;

/**
 * A RAR recovery-record (protect) header: after the block's data size come the version, the
 * number of recovery sectors and the total number of blocks. The recovery data that follows is
 * skipped (nextHeaderSize).
 */
public class EndHeader extends PropsHeader {
    public long nextHeaderSize;
    public int version;
    public int recoverySectors;
    public int totalBlocks;

    public EndHeader(BlockHeader block, byte[] data) {
        super(block);
        this.nextHeaderSize = block.dataSize & 0xffffffffL;
        if (data.length >= 7) {
            this.version = data[0] & 0xff;
            this.recoverySectors = StringTable.readShort(data, 1) & 0xffff;
            this.totalBlocks = StringTable.readInt(data, 3);
        }
    }
}
