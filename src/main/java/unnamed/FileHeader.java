package unnamed;

/**
 * A RAR file header (and the new-style sub-header, which has the same layout): after the block's
 * packed size come the unpacked size, host OS, file CRC, file time, the version and method needed
 * to unpack, the name size and the attributes; then, when flag 0x100 is set, the high 32 bits of
 * both sizes, and the name.
 */
public class FileHeader extends PropsHeader {
    public long packSize;
    public long packedSize;
    public long unpackedSize;
    public long writeLimit;
    public int hostOS;
    public int crc;
    public int fileTime;
    public int version;
    public int method;
    public int nameSize;
    public int attributes;
    public String fileName;
    /** The CRC the data is checked against when it is read back, -1 for none. */
    public int salt = -1;
    /** Where the header starts in the archive. */
    public long offset;

    public FileHeader(BlockHeader block, byte[] data) {
        super(block);
        this.packSize = block.dataSize & 0xffffffffL;
        this.unpackedSize = StringTable.readInt(data, 0) & 0xffffffffL;
        this.hostOS = data[4] & 0xff;
        this.crc = StringTable.readInt(data, 5);
        this.fileTime = StringTable.readInt(data, 9);
        this.version = data[13] & 0xff;
        this.method = data[14] & 0xff;
        this.nameSize = StringTable.readShort(data, 15) & 0xffff;
        this.attributes = StringTable.readInt(data, 17);
        int pos = 21;
        if ((this.flags & 0x100) != 0) {
            this.packSize |= (StringTable.readInt(data, pos) & 0xffffffffL) << 32;
            this.unpackedSize |= (StringTable.readInt(data, pos + 4) & 0xffffffffL) << 32;
            pos += 8;
        }
        int nameLength = Math.min(this.nameSize, data.length - pos);
        this.fileName = new String(data, pos, Math.max(0, nameLength), AppContext.CHARSET);
        this.packedSize = this.packSize;
        this.writeLimit = this.unpackedSize;
        this.offset = this.dataStart;
        // A whole (not split) entry is checked against its own CRC.
        if (!isSplit()) {
            this.salt = this.crc;
        }
    }

    /** True when the data goes on in the next volume. */
    public boolean isSplit() {
        return (this.flags & 0x02) != 0;
    }

    /** True when the entry goes on in the next volume: the part's checksum is checked there and reading continues. */
    public boolean hasChecksum() {
        return isSplit();
    }
}
