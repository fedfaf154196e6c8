/*
 * Decodes up to count versioned records from the buffer with the configured protocol version.
 * Unless oneForAll is set, it passes them as an array to ItemArrayProcessor.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ArrayBlockReader extends PacketHandler {

	@Override
	public void read(ByteBuffer data, int count, boolean oneForAll, int serverTime) {
		packetCode = 745;
		ArrayList<VersionedRecord> records = new ArrayList<>();
		// The loop stops early when the buffer runs out, so fewer than count records may be read.
		for (int i = 0; i < count && data.hasRemaining(); i++ ) {
			records.add(VersionedRecord.read(data, AppContext.settings.protocolVersion, false));
		}
		VersionedRecord[] items = records.toArray(new VersionedRecord[0]);
		if (oneForAll) {
			return;
		}
		ItemArrayProcessor.process(items);
	}
	
}
