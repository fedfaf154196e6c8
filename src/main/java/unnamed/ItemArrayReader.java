/*
 * Reads length versioned records from a packet buffer using the configured version and, unless
 * counting is set, passes them to FileTaskBase.applyRecords.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ItemArrayReader extends PacketHandler {

	@Override
	public void decodeItems(ByteBuffer reader, int length, boolean counting, int items){
		flags = 2304;
		
		// Every record takes at least one byte of the packet
		if(length < 0){
			throw new IllegalArgumentException("Invalid item count: " + length);
		}
		// For example, a count of 50 with 10 bytes left fails here before the array is allocated.
		if(length > reader.remaining()){
			throw new BufferUnderflowException();
		}
		
		VersionedRecord[] records = new VersionedRecord[length];
		
		// Loop
		for(int n = 0; n < length; n = n + 1){
			records[n] = VersionedRecord.read(reader, AppContext.config.version, true);
		}
		
		if(counting){
			return;
		}
		
		// Save
		FileTaskBase.applyRecords(records);
	}
	
}
