/*
 * Builds an outgoing packet with opcode 0x72 from three ints, a time stamp and a flag byte,
 * adjusting them by server type and opening each field with the packet writer.
 */
package unnamed;

public class ProtocolPacket2 extends BufferedByteSink
{
	public ProtocolPacket2()
	{
		super(false, 100);
	}

	public ProtocolPacket2(int i0, int i1, int i2, byte flag)
	{
		this();
		int stamp = ((int)System.currentTimeMillis());
		if(AppContext.settings.serverType == ServerType.MOTR)
		{
			// On MOTR the stamp comes from i1 and i2 rather than the clock, and then i1 becomes i1
			// xor i0; for example, i0=1, i1=2 and i2=0 give a stamp of -(8192^32) = -8224 and an
			// i1 of 3.
			stamp = -(((i2 << 6) ^ (i1 << 12)) ^ (i2 >> 15) ^ (i1 << 4));
			i1 = i1 ^ i0;
		}
		else if(AppContext.settings.serverType == ServerType.FreeRO)
		{
			i1 = -i1;
		}
		AppContext.network.packetWriter.beginField(this, 0);
		this.buffer.putInt(i0);
		AppContext.network.packetWriter.beginField(this, 1);
		this.buffer.putInt(i1);
		AppContext.network.packetWriter.beginField(this, 2);
		this.buffer.putInt(i2);
		AppContext.network.packetWriter.beginField(this, 3);
		this.buffer.putInt(stamp);
		AppContext.network.packetWriter.beginField(this, 4);
		this.buffer.put(flag);
		AppContext.network.packetWriter.endPacket(this);
	}

	@Override
	public short getOpcode()
	{
		return 0x72;
	}
}
