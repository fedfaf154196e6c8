/*
 * Holds a fixed 7-byte header: count at offset 0, a type code byte at 2, flags at 3 and offset at
 * 5, with each short read through StringTable.readShort. size is the offset field taken as
 * unsigned, and check requires it to cover the 7 fixed bytes. typeIndex maps type codes to ids,
 * and the copy constructor rebuilds type from the source's id through ProtocolTables.toByte.
 */
package unnamed;

public class PropsHeader {
    public short count;
    public byte type;
    public short flags;
    public short offset;
    public long value;
    /** Where in the file the header starts, and the header's size (the offset field, unsigned). */
    public long dataStart;
    public int size;

    public PropsHeader() {
        this.count = (short) 0;
        this.type = (byte) 0;
        this.flags = (short) 0;
        this.offset = (short) 0;
    }

    public PropsHeader(byte[] bytes) {
        this.count = (short) 0;
        this.type = (byte) 0;
        this.flags = (short) 0;
        this.offset = (short) 0;
        this.count = StringTable.readShort(bytes, 0);
        // ORing with the just-zeroed type makes this a plain copy of byte 2.
        this.type = (byte) (bytes[2] & 255 | this.type);
        this.flags = StringTable.readShort(bytes, 3);
        this.offset = StringTable.readShort(bytes, 5);
        // Masking with 0xffff turns a negative short into the range 0 to 65535; for example,
        // offset -2 gives size 65534.
        this.size = this.offset & 0xffff;
    }

    public PropsHeader(PropsHeader o2) {
        this.count = (short) 0;
        this.type = (byte) 0;
        this.flags = (short) 0;
        this.offset = (short) 0;
        this.flags = o2.flags;
        this.count = o2.count;
        // type is rebuilt from the source's id rather than copied, so the resulting byte depends
        // on ProtocolTables.toByte.
        this.type = ProtocolTables.toByte(o2.typeIndex());
        this.offset = o2.offset;
        this.value = o2.value;
        this.dataStart = o2.dataStart;
        this.size = o2.size;
    }

    /** The header's type as its id 1..10 (ProtocolTables.getHeaderName), 0 for an unknown code. */
    public int getType() {
        return typeIndex();
    }

    /** True when the header is at least as long as its 7 fixed bytes. */
    public boolean check() {
        return this.size >= 7;
    }

    /**
     * Mapping: 115 to 1, 114 to 2, 116 to 3, 117 to 4, 118 to 5, 119 to 6, 120 to 7, 121 to 8, 122
     * to 9, 123 to 10, and any other code to 0.
     */
    public int typeIndex() {
        byte b = this.type;
        if (114 == b) {
            return 2;
        }
        if (115 == b) {
            return 1;
        }
        if (116 == b) {
            return 3;
        }
        if (123 == b) {
            return 10;
        }
        if (122 == b) {
            return 9;
        }
        if (119 == b) {
            return 6;
        }
        if (121 == b) {
            return 8;
        }
        if (120 == b) {
            return 7;
        }
        if (114 == b) {
            return 2;
        }
        if (115 == b) {
            return 1;
        }
        if (116 == b) {
            return 3;
        }
        if (123 == b) {
            return 10;
        }
        if (117 == b) {
            return 4;
        }
        if (118 == b) {
            return 5;
        }
        return 0;
    }
}
