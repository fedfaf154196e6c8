package unnamed;

import java.nio.ByteBuffer;

public class PacketWriter extends FlaggedBase
{
	public PacketWriter(short vt, int stick)
	{
		// When enabled, sends 0x998 with a short and an int; otherwise sends 0xa9 with two shorts,
		// with stick truncated to 16 bits.
		if (GameContext.config.enabled)
		{
			PositionPacket packet = new PositionPacket(vt, stick);
			this.packetId = 0x998;
			this.buffer.putShort(packet.x);
			this.buffer.putInt(packet.y);
		}
		else
		{
			NullVisibilityHandler handler = new NullVisibilityHandler(vt, (short)stick);
			this.packetId = 0xa9;
			this.buffer.putShort(handler.first);
			this.buffer.putShort(handler.second);
		}
	}
}
