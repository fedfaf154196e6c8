/*
 * An outgoing packet with id 423 whose body is one short truncated from the constructor's int,
 * serialized uncompressed through ProtocolUtils.encode.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ShortValuePacket extends ByteSink {
	public short value;

	public ShortValuePacket(int value) {
		this.value = (short)value;
	}

	@Override
	public short getPacketId() { return 423; }

	@Override
	public void write(ByteBuffer datastream) {
		datastream.putShort(value);
	}

	@Override
	public boolean isCompressed() { return false; }

	@Override
	public void serialize(ByteBuffer buffer) {
		ProtocolUtils.encode(this, buffer);
	}
}
