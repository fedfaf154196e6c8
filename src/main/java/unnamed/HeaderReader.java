package unnamed;

import java.nio.ByteBuffer;

public class HeaderReader {
	public String header;

	public HeaderReader(ByteBuffer header) {
		// The header is read once here and does not follow later changes to the buffer.
		this.header = StringTable.readString(header, 24, 3);
	}
}
