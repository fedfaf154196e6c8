package unnamed;

import java.nio.ByteBuffer;

/**
 * The cash shop's list (0x287, variable) where the server is not iRO Renewal, in place of
 * ArrayHeaderPacket: u32 the player's cash points, u32 the free points, then per item u32 the
 * price, u32 the price after discount, u8 the type, u16 the item id. Opens the cash shop window.
 */
public class ItemPacket extends PacketHandler {
    @Override
    public void parse(ByteBuffer body, int itemCount, boolean dryRun, int packetSize) {
        this.packetId = 0x287;
        int cashPoints = body.getInt();
        int freePoints = body.getInt();
        RecordHeaderB[] array = new RecordHeaderB[itemCount];
        for (int i = 0; i < itemCount; i++) {
            array[i] = new RecordHeaderB(body);
        }
        if (dryRun) {
            return;
        }
        PacketWriter.write(cashPoints, freePoints, array);
    }
}
