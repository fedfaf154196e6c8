/*
 * Handles packet 0x287. It reads an int id and itemCount RecordHeaderB records, then, unless
 * dryRun, passes both to PacketWriter.write with 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ArrayHeaderPacket extends PacketHandler {
    @Override
    public void parse(ByteBuffer body, int itemCount, boolean dryRun, int packetSize) {
        this.packetId = 0x287;

        int id = body.getInt();

        RecordHeaderB[] array = new RecordHeaderB[itemCount];
        for (int i = 0; i < itemCount; i++) {
            array[i] = new RecordHeaderB(body);
        }

        if (dryRun) {
            return;
        }

        PacketWriter.write(id, 0, array);
    }
}
