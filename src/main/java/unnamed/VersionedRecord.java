/*
 * Decodes one item record from a buffer in one of two byte layouts and returns it as a value
 * object. The layout depends on the protocol version and the ignoreExtra flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public class VersionedRecord {

  public short index;
  public int itemId;
  public byte type;
  public short amount;
  public int wornLocation;
  public EquipSlotInfo slot;
  public int expiry;
  public byte flags;

  public VersionedRecord(short index,
                         int itemId, byte type, short amount, int wornLocation,
                         EquipSlotInfo slot, int expiry, byte flags) {
    this.index = index;
    this.itemId = itemId;
    this.type = type;
    this.amount = amount;
    this.wornLocation = wornLocation;
    this.slot = slot;
    this.expiry = expiry;
    this.flags = flags;
  }

	public static VersionedRecord read(ByteBuffer packet, int forcedVersion,
                                     boolean ignoreExtra) {
		int commVersion;
		// A forcedVersion of 0 means the current server's version is used.
		if (forcedVersion == 0) {
      commVersion = AppContext.serverInfo.version;
		} else commVersion = forcedVersion;

    short index;
    int wornLocation;
    int itemId;
    byte type;
    byte flags;
    short amount;
    int expiry;
    EquipSlotInfo slot;

		// The older layout is used only below 20120712 with ignoreExtra false. Setting ignoreExtra
		// forces the newer layout at any version.
		if (commVersion < 20120712 && !ignoreExtra) {
      index = packet.getShort();
			// With short ids, the mask reads the id unsigned, so 0xFFFF gives 65535 and not -1.
			if (AppContext.serverInfo.longIds) itemId = packet.getInt();
			else itemId = packet.getShort() & 0xffff;
			type     = packet.get();
			// In the older layout any nonzero flag byte becomes 1.
			flags = packet.get() == 0 ? (byte) 0 : (byte) 1;
			amount    = packet.getShort();
      // The wear location stays signed here, so 0xFFFF reads as -1.
      wornLocation    = packet.getShort();
			// Versions below 5 carry no slot bytes and get an all-zero slot.
			if (commVersion >= 5) slot = new EquipSlotInfo(packet);
      else slot = new EquipSlotInfo(new short[] {0, 0, 0, 0});
			// Records before 20080102 carry no expiry field, so expiry defaults to 0.
			if (commVersion >= 20080102) expiry = packet.getInt();
      else
        expiry = 0;
		} else {
			index = packet.getShort();
			if (AppContext.serverInfo.longIds) itemId = packet.getInt();
			else itemId = packet.getShort() & 0xffff;
			type = packet.get();
			amount = packet.getShort();
			// Unlike the older layout, a short wear location is read unsigned here, so 0xFFFF
			// gives 65535.
			if (AppContext.serverInfo.longCounts) wornLocation = packet.getInt();
			else wornLocation = packet.getShort() & 0xffff;
			// The newer layout always reads slot and expiry and puts the raw flag byte
			// last.
			slot = new EquipSlotInfo(packet);
			expiry = packet.getInt();
			flags = packet.get();
		}
    return new VersionedRecord(index, itemId, type, amount, wornLocation, slot, expiry,
      flags);
	}
}
