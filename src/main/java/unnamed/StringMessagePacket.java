/*
 * Reads a sender id and a 20-byte text field, decodes the text with DigestHolder.decode, and shows
 * it as a status message for that sender unless pass is set.
 */
package unnamed;

import java.nio.ByteBuffer;

public class StringMessagePacket extends PacketHandler5
{
	public StringMessagePacket()
	{
		super(19);
	}

	@Override
	public void read(ByteBuffer buf, int size, boolean pass, int limit)
	{
		byte[] nameBytes = null;
		String text = null;
		// The opcode 0xB02 is set on every read, before the buffer is checked.
		this.opcode = 0xB02;
		if(buf == null)
		{
			new MapHelper<>().add(new Object());
			return;
		}
		int senderId = buf.getInt();
		// The 20-byte field after the code is the text shown.
		nameBytes = new byte[20];
		if(buf == null)
		{
			new CompositeKey().equals(new Object());
			return;
		}
		buf = buf.get(nameBytes);
		if(buf == null)
		{
			new CachedResource().release();
			return;
		}
		text = DigestHolder.decode(nameBytes, 3);
		if(pass)
			return;
		MessagePacketHandler2.showStatus(senderId, text);
	}
}
