/*
 * Reads an incoming packet, id 287, made of two ints, two shorts and a byte, then a
 * settings-dependent tail, and unless skipValidation is set passes the fields to
 * UnitActionHandler.onAction.
 */
package unnamed;

import java.nio.ByteBuffer;

public class StatPacket extends PacketHandler {
	public int intA;
	public int intB;
	public short shortA;
	public short shortB;
	public byte byteA;
	public byte flagByte;

	@Override
	public void read(ByteBuffer buffer, int length, boolean skipValidation, int mode) {
		this.packetId = 287;
		this.intA = buffer.getInt();
		this.intB = buffer.getInt();
		this.shortA = buffer.getShort();
		this.shortB = buffer.getShort();
		this.byteA = buffer.get();
		// In compact mode an int is skipped and flagByte keeps its previous value.
		if (AppContext.settings.compact) {
			buffer.getInt();
		} else {
			this.flagByte = buffer.get();
		}

		if (skipValidation)
			return;

		boolean hasFlag = (this.flagByte != 0);
		UnitActionHandler.onAction(intA, intB, shortA, shortB, byteA, 1, hasFlag, 1);
	}
}
