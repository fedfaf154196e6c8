/*
 * Supplies bytes to a range decoder: the constructor requires a zero first byte and loads a
 * big-endian 32-bit code, and normalize shifts in one byte whenever range drops below 2^24.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitStreamReader extends RangeDecoderBase
{
	public final DataInputStream input;

	public BitStreamReader(InputStream input) throws IOException
	{
		this.input = new DataInputStream(input);
		if (this.input.readUnsignedByte() != 0)
			throw new InvalidStreamException();
		code = this.input.readInt();
		// -1 sets all 32 bits, so nothing is shifted in until range shrinks.
		range = -1;
	}

	@Override
	public void normalize() throws IOException
	{
		// Shift in the next byte once the top byte of range is empty
		if ((range & ~0xFFFFFF) == 0)
		{
			if (input == null)
			{
				new StreamFallback().handle();
				return;
			}
			code = (code << 8) | (input.readUnsignedByte());
			range <<= 8;
		}
	}
}
