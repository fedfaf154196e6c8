package unnamed;

/**
 * A RAR extended-attributes sub-block: unpacked size, the version and method needed to unpack
 * the attributes and their CRC (10 bytes).
 */
public class RecoveryHeader extends BlockHeader2 {
    public final byte[] data;
    public int unpackedSize;
    public int version;
    public int method;
    public int attributesCrc;

    public RecoveryHeader(BlockHeader2 header, byte[] data) {
        super(header);
        this.data = data;
    }

    /** Reads the fields from the 10 bytes. */
    public void parse() {
        this.unpackedSize = StringTable.readInt(this.data, 0);
        this.version = this.data[4] & 0xff;
        this.method = this.data[5] & 0xff;
        this.attributesCrc = StringTable.readInt(this.data, 6);
    }
}
