/*
 * Handles a status packet carrying an index and 20 detail bytes; unless encrypted, it stores a
 * looked-up status message plus formatted details in AppContext.statusText and flushes the
 * connection.
 */
package unnamed;

import java.nio.ByteBuffer;

public class MessagePacketHandler2 extends PacketHandler {
	public static void showStatus(int index, String details) {
		int statusCode = 3;
		// Out-of-range indices fall back to status code 3, including negative ones.
		if (index >= 0 && index < StatusCode.values().length)
			statusCode = StatusCode.values()[index].code;

		StringBuilder sb = new StringBuilder();
		StringTable st = AppContext.state.strings.table;
		if (st == null)
			return;
		String s = st.lookup(statusCode);
		sb.append(s);
		sb.append(" (");
		sb.append(index);
		// The result reads like "<status text> (5)", with the raw index in parentheses.
		sb.append(")");

		s = sb.toString();
		if (details != null && details.length() > 0)
			s = StringHelper.joinLines(s, "\n", details);

		AppContext.statusText = s;
		if (AppContext.connection == null)
			return;
		AppContext.connection.flush();
	}

	@Override
	public void handle(ByteBuffer buf, int len, boolean encrypted,
			int moreLen) {
		opcode = 106;
		if (buf == null)
			return;
		// The index is a signed byte, so values above 127 arrive negative.
		byte count = buf.get();
		byte[] drbg = new byte[20];

		// Formats the 20 detail bytes just read
		buf.get(drbg);
		String orange = DigestHolder.format(drbg, 3);
		if (encrypted)
			return;

		showStatus(count, orange);
	}
}
