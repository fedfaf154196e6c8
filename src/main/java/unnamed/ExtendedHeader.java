/*
 * Copies a PropsHeader, then ORs input byte 6 into extraFlags when the copied flags have bit 0x200
 * set.
 */
package unnamed;

public class ExtendedHeader extends PropsHeader
{
	public byte extraFlags;

	public ExtendedHeader(PropsHeader header, byte[] bytes)
	{
		super (header);
		StringTable.read(bytes, 0);
		StringTable.readInt(bytes, 2);
		boolean hasExtraFlags = (this.flags & 0x200) != 0;
		if (hasExtraFlags)
			this.extraFlags |= bytes[6] & 0xff;
	}
}
