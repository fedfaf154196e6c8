/*
 * Reads a frame header whose id width and trailing extension depend on global settings, so the
 * settings must be set before parsing.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FrameHeader {

	public int id, offset;

	public FrameHeader(ByteBuffer buffer) {

		// Narrow ids are masked with 0xFFFF, so a short id above 32767 stays positive.
		id = GameContext.settings.wideIds ? buffer.getInt() : buffer.getShort() & 0xFFFF;
		offset = buffer.getInt();
		if(GameContext.settings.extended) { // skip the extended fields
			buffer.getShort();
			buffer.getInt();
		}

	}

}
