/*
 * Reads one entry record whose layout is chosen by the length argument, handling the 0x30 and 0x21
 * layouts, then decodes the name from the raw name bytes.
 */
package unnamed;

import java.io.IOException;

public class EntryRecord {

	public byte[] data;
	public byte compression;
	public int offset, size, crc;
	public String name;

	public EntryRecord(ReaderContext context, PcmReader buffer, short length) throws IOException {
		// For 0x30 the name comes first, and offset, size and crc follow only when the compression
		// byte is zero.
		if(length == 0x30) {
			// Masked with 0xFF so name lengths from 128 to 255 are not read as negative.
			int nameLength = buffer.readByte() & 0xFF;
			byte[] nameBytes = new byte[nameLength];
			buffer.readFully(nameBytes, nameLength);
			data = nameBytes;
			compression = buffer.readByte();
			if(compression == 0) {
				offset = buffer.readInt();
				size = buffer.readInt();
				crc = buffer.readInt();
			}

		} else if(length == 0x21) {
			size = buffer.readInt();
			crc = buffer.readInt();
			int nameLength = buffer.readByte() & 0xFF;
			byte[] nameBytes = new byte[nameLength];
			buffer.readFully(nameBytes, nameLength);
			data = nameBytes;
			compression = 0;
			// In the 0x21 layout the entry data starts right after the name, so the offset is the
			// reader's position at this point.
			offset = (int)buffer.position;
		}
		name = StringTable.decode(data, 1);
	}

}
