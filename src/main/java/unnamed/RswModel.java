/*
 * Reads one fixed-layout record in the order short, short, byte, short, int, four shorts, int,
 * byte, so values is read before unknownInt2 despite field order.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RswModel {
	public short unknownShort1;
	public short unknownShort2;
	public byte unknownByte1;
	public short unknownShort3;
	public int unknownInt1;
	public int unknownInt2;
	public byte unknownByte2;
	/**
	 * The constructor replaces this array with the one readShorts returns.
	 */
	public short[] values = new short[4];
	
	public RswModel(ByteBuffer buf) {
		this.unknownShort1 = buf.getShort();
		this.unknownShort2 = buf.getShort();
		this.unknownByte1 = buf.get();
		this.unknownShort3 = buf.getShort();
		this.unknownInt1 = buf.getInt();
		this.values = StringTable.readShorts(buf, 4);
		this.unknownInt2 = buf.getInt();
		this.unknownByte2 = buf.get();
	}
}
