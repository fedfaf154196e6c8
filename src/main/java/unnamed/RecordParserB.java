/*
 * Packet parser that fills an array of count HeaderData entries, each from HeaderData.read with
 * the configured version and false. Unless only parsing, it forwards the array to PacketReader4.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordParserB extends PacketBase {

    @Override
    public void parse(ByteBuffer buffer, int count, boolean parseOnly, int extra) {
        this.packetId = 0x2d2;

        HeaderData[] array = new HeaderData[count];

        for (int i = 0; i < count; i++) {
            HeaderData obj = HeaderData.read(buffer, GameContext.config.version, false);
            array[i] = obj;
        }

        // With parseOnly the reads have already run, but nothing is forwarded.
        if (parseOnly) {
            return;
        }

        PacketReader4.handle(array);
    }

}
