/*
 * Reads count records after an optional lead byte, then hands the array to one of three handlers
 * picked by the kind of the name that byte indexes (kinds outside 0 to 3 are ignored); with
 * skipDispatch it only consumes the bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BodyParser extends PacketHandler {

	@Override
	public void readBody(ByteBuffer buffer, int count, boolean skipDispatch, int extra) {
		packetId = 2825;
        byte leadByte = 0;
        if (AppContext.settings.hasLeadByte) {
        	if (buffer == null) {
        		(new PixelRecordReader()).report();
        		return;
        	}
        	leadByte = buffer.get();
        }
		VersionedRecord[] records = new VersionedRecord[count];
		for (int i = 0; i < count; i++) {
            int version = AppContext.settings.version;
            boolean useNewFormat = (version >= 20120712);
            records[i] = VersionedRecord.read(buffer, version, useNewFormat);
        }
		
		if (skipDispatch) {
			return;
		}
		// The byte is signed, so 0x80 reads as -128 and, like an index past the names, drops the
		// records undispatched.
		if (leadByte < 0 || leadByte >= StringHelper.getNames().length) {
			return;
		}
        int kind = ActionTable.kindOf(StringHelper.getNames()[leadByte]);
        switch (kind) {
        	case 2:
        	case 3:
        		RecordReader.read(records);
        		break;
        	case 1:
        		ItemArrayProcessor.process(records);
        		break;
        	case 0:
        		FileTaskBase.applyRecords(records);
        		break;
        }
	}

}
