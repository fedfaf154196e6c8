package unnamed;

/**
 * A RAR comment header: unpacked comment size, the version and method needed to unpack it and the
 * comment's CRC (6 bytes after the base header).
 */
public class NewSubHeader extends PropsHeader {
    public int unpackedSize;
    public int version;
    public int method;
    public short commentCrc;

    public NewSubHeader(PropsHeader base, byte[] data) {
        super(base);
        this.unpackedSize = StringTable.readShort(data, 0) & 0xffff;
        this.version = data[2] & 0xff;
        this.method = data[3] & 0xff;
        this.commentCrc = StringTable.readShort(data, 4);
    }
}
