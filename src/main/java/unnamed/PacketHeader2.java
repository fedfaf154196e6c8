/*
 * Parses a header from a buffer in order: an int length, a short type, then a name read by
 * StringTable.readString.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PacketHeader2 {
	public int length;
	public short type;
	public String name;

        public PacketHeader2(ByteBuffer data) {
            length = data.getInt();
            type = data.getShort();
            name = StringTable.readString(data, 24, 3);
	}
}
