/*
 * Holds one header record, built either from a RecordHeader2 or decoded from a ByteBuffer. read
 * picks between two layouts using the map version and the compressed flag, and GameContext.config
 * switches change field widths and optional parts. readCompact decodes one fixed layout. Every
 * path ends in the full constructor.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Header record built either from an item record (RecordHeader2) or read from a buffer in one of three wire
 * layouts.
 */
public class HeaderData {
	public EquipSlotInfo slot;
	public ItemSource2 items;
	public int crc;
	public int offset;
	public int size;
	public int count;
	
	public short version;
	public short width;
	public short height;
	
	public byte kind;
	public byte flags;
	// bit 0x01 and bit 0x02 are set from two separate flag values
	public byte tag;
	/** The entry's inventory index (the first field read): the key it is stored under is this minus 2. */
	public int slotNumber;

    /**
     * Built from an item record the way SoundTableSection builds it: the id (as crc) keeps only
     * its low 16 bits, but the height lookup uses the unmasked id. tag packs flagA as 0x02 and
     * flagB as 0x01, so both set gives 3.
     */
    public HeaderData(RecordHeader2 source) {
		// count and width are 0 here, and no handler array is passed, so items stays null.
		this(source.type, 0xFFFF & source.itemId, source.level, source.quantity, source.price, source.grade,
				new EquipSlotInfo(source.slots), 0, (short) 0,
				(short) GameContext.resources.itemTable.lookup(source.itemId), (byte) 0, null,
				(byte) ((source.flagA != 0 ? 2 : 0) | (source.flagB != 0 ? 1 : 0)));
	}
	
	    public HeaderData(short version, int crc, byte kind, int size, int offset, byte flags, EquipSlotInfo slot,
                      int count, short width, short height, byte extra, NullVisibilityHandler[] nullVisibilityHandlers,
                      byte tag) {
        this.version = version;
        this.crc = crc;
        this.kind = kind;
        this.size = size;
        this.offset = offset;
        this.flags = flags;
        this.slot = slot;
        this.count = count;
        this.width = width;
        this.height = height;
        // Without a handler array, items is left null.
        if (nullVisibilityHandlers != null)
            items = new ItemSource2(nullVisibilityHandlers);
        this.tag = tag;
        // slotNumber gets the same value as version, the first short in each wire layout.
        this.slotNumber = version;
    }

    public static HeaderData read(ByteBuffer _buf, int map_version, boolean is_compressed) {
        // A map version of zero or less falls back to the configured default.
        if (map_version <= 0)
            map_version = GameContext.config.defaultVersion;

        NullVisibilityHandler[] item = null;
        byte extra = 0;
        short name;
        int crc;
        byte r;
        byte tag;
        int size;
        int offset;
        byte flags;
        EquipSlotInfo s;
        int count;
        short width;
        short height;

        // The older layout is used only for versions below this threshold that are also
        // uncompressed. Compressed buffers always take the newer layout.
        if (map_version < 20120712 && !is_compressed) {
            name = _buf.getShort();

            if (GameContext.config.largeIds) {
                crc = _buf.getInt();
            } else {
                crc = _buf.getShort() & 0xFFFF;
            }

            r = _buf.get();

            // In this layout, tag is built from two separate bytes. This one sets bit 0x01, and
            // the byte after offset sets 0x02, so both nonzero gives 3.
            if (_buf.get() != 0) {
                tag = 1;
            } else {
                tag = 0;
            }

            // Masking with 0xFFFF reads the short as unsigned, so a stored -1 becomes 65535.
            size = _buf.getShort() & 0xFFFF;
            offset = _buf.getShort() & 0xFFFF;

            if (_buf.get() != 0) {
                tag |= 2;
            }

            flags = _buf.get();
            s = new EquipSlotInfo(_buf);

            // count and width are present only from this version on, and height from a later one.
            // Older records are therefore shorter, and the missing fields are left at 0.
            if (map_version >= 20071002) {
                count = _buf.getInt();
                width = _buf.getShort();
            } else {
                count = 0;
                width = 0;
            }

            if (map_version >= 20100629) {
                height = _buf.getShort();
            } else {
                height = 0;
            }
            return new HeaderData(name, crc, r, size, offset, flags, s, count, width, height, extra, item, tag);

        } else {
            name = _buf.getShort();

            if (GameContext.config.largeIds) {
                crc = _buf.getInt();
            } else {
                crc = _buf.getShort() & 0xFFFF;
            }

            r = _buf.get();

            // With wideFields, size and offset are each 4 bytes instead of an unsigned 2.
            if (GameContext.config.wideFields) {
                size = _buf.getInt();
            } else {
                size = _buf.getShort() & 0xFFFF;
            }

            if (GameContext.config.wideFields) {
                offset = _buf.getInt();
            } else {
                offset = _buf.getShort() & 0xFFFF;
            }

            flags = _buf.get();
            s = new EquipSlotInfo(_buf);

            count = _buf.getInt();

            width = _buf.getShort();
            height = _buf.getShort();

            // The extra byte and the five-element array are present only with extraArray.
            // Otherwise extra stays 0 and items stays null.
            if (GameContext.config.extraArray) {
                extra = _buf.get();

                item = NullVisibilityHandler.readArray(_buf, 5);
            }
            // In this layout, tag is one stored byte rather than bits built from flags.
            tag = _buf.get();
            return new HeaderData(name, crc, r, size, offset, flags, s, count, width, height, extra, item, tag);
        }

    }

	/**
	 * Decodes the newer layout with fixed widths: a masked 2-byte crc, 4-byte size and offset, and
	 * the extra byte and five-element array always present.
	 */
	public static HeaderData readCompact(ByteBuffer _buf) {
		short name = _buf.getShort();
        int crc = _buf.getShort() & 0xFFFF;
		byte r = _buf.get();
		int size = _buf.getInt();
		int offset = _buf.getInt();
		byte flags = _buf.get();
		EquipSlotInfo s = new EquipSlotInfo(_buf);
		int count = _buf.getInt();
		short width = _buf.getShort();
		short height = _buf.getShort();
		byte extra = _buf.get();
		NullVisibilityHandler[] item = NullVisibilityHandler.readArray(_buf, 5);
		byte tag = _buf.get();
		
		
		return new HeaderData(name, crc, r, size, offset, flags, s, count, width, height, extra, item, tag);
	}
	
	
}
