package unnamed;

import java.nio.ByteBuffer;

/**
 * Decodes map effect packets into an {@link ItemMenuItem} that is added to
 * the current {@link AppContext}.
 */
public class MapObjectDecoder extends PacketHandler
{
	/**
	 * Reads an effect id, an animation id (32-bit with compact ids, otherwise
	 * an unsigned 16-bit value), a layer byte, x, y and z shorts and two
	 * offset bytes. Unless {@code alive} is set, the decoded effect is added
	 * to the current {@link AppContext}.
	 *
	 * @param buf    the ByteBuffer containing the packet payload
	 * @param length unused length parameter
	 * @param alive  when {@code true}, the packet is read but not applied
	 * @param killed unused
	 */
	@Override
	public void decode(ByteBuffer buf, int length, boolean alive, int killed)
	{
		this.opcode = 0x9D;

		int effectId = buf.getInt();

		// 32-bit with compact ids, unsigned 16-bit otherwise
		int animationId;
		if (AppContext.config.compactIds)
			animationId = buf.getInt();
		else
			animationId = (short) buf.getShort() & 0xFFFF;

		byte layer = buf.get();

		short x = buf.getShort();

		short y = buf.getShort();

		short z = buf.getShort();

		int offsetR = buf.get();

		int offsetG = buf.get();

		// Each offset maps byte b to (b - 3) * 5 - 30: 3 gives -30, 9 gives 0, 15 gives 30. Bytes
		// are signed, so wire value 200 arrives as -56.
		offsetR -= 3;
		offsetG -= 3;

		offsetR *= 5;
		offsetR -= 30;

		offsetG *= 5;
		offsetG -= 30;

		// Every field is read even when skipped, so the buffer always moves past the whole record.
		if (!alive)
		{
			// z is passed last, after the two offsets.
			ItemMenuItem effect = new ItemMenuItem(
				effectId,
				animationId,
				layer,
				x,
				y,
				offsetR,
				offsetG,
				z
			);

			AppContext.instance.handleActor(effect, false);
		}
	}
}
