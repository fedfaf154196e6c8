/*
 * Decodes a record message. It reads an optional category byte, then size header records, and
 * routes them by category to one of three processors.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordDecoder extends PacketHandler {

	@Override
	public void decode(
		final ByteBuffer buffer,
		final int size,
		final boolean isCanceled,
		final int reserved)
	{
		this.opcode = 0x0B0A;
		byte category = 0;
		if (AppContext.config.compressed) {
			if (buffer == null)
				return;
			// The byte is signed, so values of 128 and up read as negative and fail the range
			// check. Without compression, category stays 0.
			category = buffer.get();
		}
		
		final HeaderData[] input_data = new HeaderData[size];
		for(int i = 0; i < size; ++i){
			// Every record is read before the cancel check, so the buffer advances past them even
			// when canceled.
			input_data[i] = HeaderData.read(buffer, AppContext.config.protocolVersion, AppContext.config.protocolVersion >=20120712);
		}
		
		if (isCanceled)
			return;

		if (category < 0 || category >= StringHelper.names().length)
			return;

		final int internal_category = ActionTable.lookup(StringHelper.names()[category]);

		switch (internal_category) {
			case 0:
				FileTaskBase.applyHeaders(input_data);
				break;
			case 1:
				PacketReader4.process(input_data);
				break;
			// Categories 2 and 3 share one processor, and any other result is ignored.
			case 2:
			case 3:
				RecordBatchProcessor.process(input_data);
				break;
		}
	}
}
