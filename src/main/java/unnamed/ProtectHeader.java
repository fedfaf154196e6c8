package unnamed;

/**
 * A RAR authenticity (AV) header: unpack version and method, the AV version and the CRC of the AV
 * information (7 bytes after the base header).
 */
public class ProtectHeader extends PropsHeader {
    public int version;
    public int method;
    public int avVersion;
    public int avCrc;

    public ProtectHeader(PropsHeader base, byte[] data) {
        super(base);
        this.version = data[0] & 0xff;
        this.method = data[1] & 0xff;
        this.avVersion = data[2] & 0xff;
        this.avCrc = StringTable.readInt(data, 3);
    }
}
