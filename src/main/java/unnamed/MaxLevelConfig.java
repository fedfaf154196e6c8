/*
 * Byte sink constructed with (false, 100) that reports opcode 126.
 */
package unnamed;

public class MaxLevelConfig extends BufferedByteSink
{
	public static long sentinel;

	public MaxLevelConfig()
	{
		super(false, 100);
	}

	@Override
	public short getOpcode()
	{
		return (short) 126;
	}
}
