package unnamed;

import java.nio.ByteBuffer;

/**
 * Header record read from a byte buffer: a short followed by two ints.
 */
public class FileHeader2
{
	public short version;
	public int count;
	public int size;

	public FileHeader2(PageLoader loader, ByteBuffer buffer)
	{
		// Reads a short then two ints, consuming 10 bytes in the buffer's byte order.
		version = buffer.getShort();
		count = buffer.getInt();
		size = buffer.getInt();
	}
}
