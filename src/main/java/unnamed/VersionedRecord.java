package unnamed;

import java.nio.ByteBuffer;

public class VersionedRecord {

  public short recordId;
  public int size;
  public byte kind;
  public short flags;
  public int count;
  public EquipSlotInfo slot;
  public int timestamp;
  public byte checksum;

  public VersionedRecord(short recordId,
                         int size, byte kind, short flags, int count,
                         EquipSlotInfo slot, int timestamp, byte checksum) {
    this.recordId = recordId;
    this.size = size;
    this.kind = kind;
    this.flags = flags;
    this.count = count;
    this.slot = slot;
    this.timestamp = timestamp;
    this.checksum = checksum;
  }

	public static VersionedRecord read(ByteBuffer packet, int forcedVersion,
                                     boolean ignoreExtra) {
		int commVersion;
		// A forcedVersion of 0 means the server's version is used.
		if (forcedVersion == 0) {
      commVersion = AppContext.serverInfo.version;
		} else commVersion = forcedVersion;

    short recordId;
    int count;
    int size;
    byte kind;
    byte checksum;
    short flags;
    int timestamp;
    EquipSlotInfo slot;

		// ignoreExtra forces the newer layout whatever the version.
		if (commVersion < 20120712 && !ignoreExtra) {
      recordId = packet.getShort();
			if (AppContext.serverInfo.longIds) size = packet.getInt();
			else size = packet.getShort() & 0xffff;
			kind     = packet.get();
			// In the older layout any nonzero checksum byte becomes 1.
			checksum = packet.get() == 0 ? (byte) 0 : (byte) 1;
			flags    = packet.getShort();
      // Count stays signed here, so 0xFFFF reads as -1.
      count    = packet.getShort();
			// Versions below 5 carry no slot, so a slot of four zeros is used.
			if (commVersion >= 5) slot = new EquipSlotInfo(packet);
      else slot = new EquipSlotInfo(new short[] {0, 0, 0, 0});
			if (commVersion >= 20080102) timestamp = packet.getInt();
      else
        timestamp = 0;
		} else {
			recordId = packet.getShort();
			if (AppContext.serverInfo.longIds) size = packet.getInt();
			else size = packet.getShort() & 0xffff;
			kind = packet.get();
			flags = packet.getShort();
			if (AppContext.serverInfo.longCounts) count = packet.getInt();
			else count = packet.getShort() & 0xffff;
			// The newer layout always reads slot and timestamp and puts the raw checksum byte
			// last.
			slot = new EquipSlotInfo(packet);
			timestamp = packet.getInt();
			checksum = packet.get();
		}
    return new VersionedRecord(recordId, size, kind, flags, count, slot, timestamp,
      checksum);
	}
}
