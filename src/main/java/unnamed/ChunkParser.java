/*
 * Reads two shorts, an extra short that is skipped when the protocol version reaches the
 * threshold, and a flag byte, then passes them to EquipPacket.equip.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ChunkParser extends PacketHandler {

    @Override
    public void handlePacket(ByteBuffer packet, int version, boolean blocked, int origin) {
        opcode = 170;
        if (packet == null) {
            new ValueBox<>().toString();
            return;
        }
        short x = packet.getShort();
        short y = packet.getShort();
        if (AppContext.serverInfo.protocolVersion >= 20100629) {
            packet.getShort(); // skipped
        }

        byte swap = packet.get();
        // All fields are read before this check, so a blocked packet still moves the buffer past
        // its body.
        if (blocked) return;

        EquipPacket.equip(x, y, swap == 1);
    }
}
