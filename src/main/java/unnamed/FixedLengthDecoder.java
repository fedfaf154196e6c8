/*
 * Runs ArrayPacket's decoding unchanged, then sets packetId to 2450, replacing any value that
 * decoding assigned.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FixedLengthDecoder extends ArrayPacket {
	public FixedLengthDecoder() { super(); }
	@Override
	public void decode(ByteBuffer data, int len, boolean obfuscated, int pos) { 
	    super.decode(data, len, obfuscated, pos);
	    packetId = 2450; 
	}
}
