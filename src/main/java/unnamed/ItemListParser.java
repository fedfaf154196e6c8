/*
 * Parses count records from the buffer with VersionedRecord.read, using the configured client
 * version. Unless skipProcessing is set, it then hands them to RecordReader.process. In settings
 * mode 3, a short of 28 sitting two bytes before the current position empties the list, so nothing
 * is read.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ItemListParser extends PacketBase {

    @Override
    public void parse(ByteBuffer data, int count, boolean skipProcessing, int extra) {
        this.packetId = 746;

        VersionedRecord[] records = new VersionedRecord[count];

        if(GameContext.settings.mode == 3) {
            if (data == null) {
                new DebugTrace().refresh();
                return;
            }
            // At least four bytes must already be consumed, so the absolute read two bytes back
            // stays inside the buffer. The absolute getShort leaves the position where it was for
            // the record reads.
            boolean b = data.position() >= 4;
            if (b) {
                if (data == null) {
                    new ObfuscatedCipherCodec().encode((byte) 2, (byte) 0);
                    return;
                }
                short v = data.getShort(data.position() - 2);
                if (data == null) {
                    new AnimationHelper().start(-8);
                    return;
                } else if (v == 28) {
                    // a trailing marker of 28 means there are no records to read
                    records = new VersionedRecord[0];
                }
            }
        }
        for(int i = 0; i < records.length; ++i) {
            records[i] = VersionedRecord.read(data, GameContext.settings.clientVersion, false);
        }

        if(skipProcessing) return;
        RecordReader.process(records);

    }
}
