package unnamed;

/**
 * The RAR end-of-archive header: the archive data CRC when flag 0x02 is set and the volume number
 * when flag 0x08 is set; with neither flag there are no bytes after the base header.
 */
public class ServiceHeader extends PropsHeader {
    public int archiveCrc;
    public int volumeNumber;

    public ServiceHeader(PropsHeader base, byte[] data) {
        super(base);
        int pos = 0;
        if (data == null) {
            return;
        }
        if ((this.flags & 0x02) != 0) {
            this.archiveCrc = StringTable.readInt(data, pos);
            pos += 4;
        }
        if ((this.flags & 0x08) != 0) {
            this.volumeNumber = StringTable.readShort(data, pos) & 0xffff;
        }
    }
}
