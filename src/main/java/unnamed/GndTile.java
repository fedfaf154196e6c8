/*
 * Reads one ground tile record from the buffer's current position: eight texture coordinate
 * floats, texture and lightmap shorts, then an int, advancing the buffer 40 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class GndTile {
	public float u0, u1, u2, u3;
	public float v0, v1, v2, v3;
	public short textureIndex;
	public short lightmapIndex;
	public int extra;
	
	public GndTile(GndFile parent, ByteBuffer buf) {
		this.u0 = buf.getFloat();
		this.u1 = buf.getFloat();
		this.u2 = buf.getFloat();
		this.u3 = buf.getFloat();
		this.v0 = buf.getFloat();
		this.v1 = buf.getFloat();
		this.v2 = buf.getFloat();
		this.v3 = buf.getFloat();
		this.textureIndex = buf.getShort();
		// Negative indices are rejected before the rest of the record is read.
		if (textureIndex < 0)
			throw new RuntimeException(Strings.builder("Incorrect GND tile texture index: ").append(textureIndex).toString());
		this.lightmapIndex = buf.getShort();
		this.extra = buf.getInt();
	}
}
