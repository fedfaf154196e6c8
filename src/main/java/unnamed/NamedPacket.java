/*
 * Carries a long stamp and a char array. They are read and written directly by read and write, or
 * through the shared field codec by decode and encode. It reports type code CB_RESOURCEREQ2 and
 * always claims to be valid.
 */
package unnamed;

import java.nio.ByteBuffer;

public class NamedPacket extends ByteSink implements ChunkReader
{
	public long stamp;
	public char[] chars;
	
	
	/**
	 * The score argument becomes the stamp.
	 */
	public NamedPacket(String text, long score)
	{
		this.stamp = score;
		this.chars = text.toCharArray();
	}
	
	
	@Override
	public short typeCode()
	{
		return ResultCode.CB_RESOURCEREQ2.code;
	}
	
	
	@Override
	public StatsEntry decode(ByteBuffer buf)
	{
		return ProtocolUtils.decodeFields(this, buf);
	}

	
	@Override
	public void read(ByteBuffer buf, int size, boolean unpacked, int encryptionId)
	{
		stamp = buf.getLong();
		chars = StringTable.readChars(buf, size);
	}
	
	
	@Override
	public boolean isValid()
	{
		return true;
	}

	
	/** Writes the fields through the shared encoder (write gives the wire order). */
	public void encode(ByteBuffer buf)
	{
		ProtocolUtils.encodeFields(this, buf);
	}

	
	@Override
	public void write(ByteBuffer buf)
	{
		buf.putLong(stamp);
		StringTable.writeChars(buf, chars);
	}
}
