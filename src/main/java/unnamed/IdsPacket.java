/*
 * Handles packet 0x9E6. It reads an id, a type and a value, skipping three ints, then passes them
 * to the vending screen's updateCount unless dryRun.
 */
package unnamed;

import java.nio.ByteBuffer;

// opcode 0x09E6
public class IdsPacket extends PacketHandler {

    @Override
    public void parse(ByteBuffer body, int serverId, boolean dryRun, int packetSize) {
        this.packetId = 0x9E6;

        int id;

        if (GameContext.config.useIds) {
            id = body.getInt();
        } else {
            short buyer = body.getShort();
            // The short is read as unsigned, so 0xFFFF gives 65535 rather than -1.
            id = buyer & 0xFFFF; // ( id >= 0 )
        }

        short type = body.getShort();
        body.getInt();
        int value = body.getInt();
        body.getInt();
        body.getInt();

        if (dryRun) {
            return;
        }

        VendingScreen screen = GameContext.screen.hud.vendingScreen;

        screen.updateCount(id, type, value);
    }

}
