/*
 * Reads expectedSize header records and, unless isDecoded is set, passes them as one array to
 * RecordBatchProcessor.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ItemListPacket2 extends PacketHandler {

    @Override
    public void parse(ByteBuffer buffer, int expectedSize, boolean isDecoded, int gblSeqId) {
        this.opcode = 2309;
        // This rejects negative counts, and counts larger than the remaining bytes, since every
        // record needs at least one byte.
        if (buffer == null || expectedSize < 0 || expectedSize > buffer.remaining()) {
            return;
        }

        HeaderData[] pool = new HeaderData[expectedSize];
        for (int i = 0; i < expectedSize; i++) {
            pool[i] = HeaderData.read(buffer, AppContext.settings.headerDecoder, true);
        }
        if (isDecoded) {
            return;
        }
        // дальнейшая обработка пакета
        RecordBatchProcessor.process(pool);
    }
}
