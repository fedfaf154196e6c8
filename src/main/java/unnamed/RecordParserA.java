/*
 * Packet parser that fills an array of count VersionedRecord entries, each from
 * VersionedRecord.read with the configured version. Unless parseOnly is set, it hands the array to
 * RecordReader.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordParserA extends PacketBase {

    @Override
    public void parse(ByteBuffer buffer, int count, boolean parseOnly, int extra) {
        this.packetId = 0x904;

        // A count of zero yields an empty array, which is still handed on.
        VersionedRecord[] array = new VersionedRecord[count];

        for (int i = 0; i < count; i++) {
            VersionedRecord obj = VersionedRecord.read(buffer, GameContext.config.version, true);
            array[i] = obj;
        }

        // With parseOnly the reads have already run, but the records are not handled.
        if (parseOnly) {
            return;
        }

        RecordReader.handle(array);
    }

}
