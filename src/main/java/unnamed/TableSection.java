/*
 * Reads count TableEntry records from a ByteBuffer. Unless readOnly is set, it turns each entry
 * into a VersionedRecord and passes the whole array to FileTaskBase.applyRecords. The variant
 * fixed at construction changes only the type code from getType: 0 gives 0x1EF, any other value
 * 0x1EE. read and parse take the same path for every variant.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class TableSection implements ChunkReader {
	public final int variant;
	
	public TableEntry[] entries;
	
	public TableSection(int id) {
		this.variant = id;
	}
	
	@Override
	public void read(ByteBuffer buffer, int count, boolean readOnly, int extra) {		
		switch (variant) {
		case 0x0:
			// Entries are built one after another from the same buffer. A count of 0 gives an
			// empty array and, unless readOnly, an empty applyRecords call.
			entries = new TableEntry[count];
			for (int i = 0; i < count; i++)
				entries[i] = new TableEntry(buffer);

			if (!readOnly) {
				int len = entries.length;
				VersionedRecord[] records = new VersionedRecord[len];
				for (int i = 0; i < len; i++) {
					TableEntry e = entries[i];
					MessageDigest digest = DigestHolder.digest;
					// Masking keeps the low 16 bits of length as an unsigned value; if length is a
					// negative short such as -1, it becomes 65535. The last two arguments are
					// always 0.
					records[i] = new VersionedRecord(e.id, e.length & 0xFFFF, e.kind, e.firstValue, e.secondValue, new EquipSlotInfo(e.leftoverBytes), 0, (byte) 0);
				}

				FileTaskBase.applyRecords(records);
			}
			break;
		default:
			entries = new TableEntry[count];
			for (int i = 0; i < count; i++)
				entries[i] = new TableEntry(buffer);

			if (!readOnly) {
				int len = entries.length;
				VersionedRecord[] records = new VersionedRecord[len];
				for (int i = 0; i < len; i++) {
					TableEntry e = entries[i];
					MessageDigest digest = DigestHolder.digest;
					records[i] = new VersionedRecord(e.id, e.length & 0xFFFF, e.kind, e.firstValue, e.secondValue, new EquipSlotInfo(e.leftoverBytes), 0, (byte) 0);
				}

				FileTaskBase.applyRecords(records);
			}
			break;
		}
	}

	@Override
	public StatsEntry parse(ByteBuffer buffer) {
		switch (variant) {
		case 0x0:
			return ProtocolUtils.parse(this, buffer);
		default:
			return ProtocolUtils.parse(this, buffer);
		}
	}

	@Override
	public short getType() {
		switch (variant) {
		case 0x0:
			return (short) 0x1EF;
		default:
			return (short) 0x1EE;
		}
	}
	}
