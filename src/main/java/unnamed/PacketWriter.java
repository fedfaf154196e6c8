package unnamed;

import java.nio.ByteBuffer;

public class PacketWriter extends FlaggedBase
{
	public PacketWriter()
	{
	}

	/** Writes length bytes of data from offset as a packet with the given code. */
	public void write(int code, byte[] data, int offset, int length)
	{
		this.code = (short) code;
		this.buffer.put(data, offset, length);
	}

	public PacketWriter(short vt, int stick)
	{
		// When enabled, sends 0x998 with a short and an int; otherwise sends 0xa9 with two shorts,
		// with stick truncated to 16 bits.
		if (GameContext.config.enabled)
		{
			PositionPacket packet = new PositionPacket(vt, stick);
			this.code = 0x998;
			this.buffer.putShort(packet.x);
			this.buffer.putInt(packet.y);
		}
		else
		{
			NullVisibilityHandler handler = new NullVisibilityHandler(vt, (short)stick);
			this.code = 0xa9;
			this.buffer.putShort(handler.first);
			this.buffer.putShort(handler.second);
		}
	}
}
