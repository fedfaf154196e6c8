/*
 * Reads a name from a header buffer during construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HeaderReader {
	public String name;

	public HeaderReader(ByteBuffer header) {
		this.name = StringTable.readString(header, 24, 3);
	}
}
