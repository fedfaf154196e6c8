/*
 * Decodes a status update made of three ints (code, value1, value2) and applies it to the session
 * player. In test mode the ints are consumed but nothing is applied. A code outside the StatusType
 * range is logged and dropped. For ordinals 13 to 18 the two values become the player's matching
 * base and bonus pair. Every in-range code then reaches StatusPacketHandler.handle.
 */
package unnamed;

import java.nio.ByteBuffer;

public class StatusUpdatePacket extends PacketHandler {
    @Override
    public void read(ByteBuffer b, int opcode, boolean test, int idx) {
        this.packetId = 321;
        // All three ints are read before the test check, so the buffer advances 12 bytes in every
        // case.
        int code = b.getInt();
        int value1 = b.getInt();
        int value2 = b.getInt();

        if(test) return;

        // This bounds check guards the values() index: a code of 99 with fewer constants is logged
        // and returns before StatusPacketHandler is called.
        if(code < 0 || code >= StatusType.values().length) {
            DebugLog2.log((new StringBuilder()).append("unknown status info ").append(code).toString());
            return;
        }

        StatusType stat = StatusType.values()[code];
        ActorState player = AppContext.session.player;
        // Only the status types at ordinals 13..18 carry a value pair for the player
        switch(stat.ordinal()) {
            // Unexpected in-range types are only logged here and still reach the handler call
            // below.
            default:
                DebugLog2.log((new StringBuilder()).append("UPDATESTATUS: unexpected type: ").append(code).toString());
                break;

            case 13:
                player.baseA = value1;
                player.bonusA = value2;
                break;

            case 14:
                player.baseB = value1;
                player.bonusB = value2;
                break;

            case 15:
                player.baseC = value1;
                player.bonusC = value2;
                break;

            case 16:
                player.baseD = value1;
                player.bonusD = value2;
                break;

            case 17:
                player.baseE = value1;
                player.bonusE = value2;
                break;

            case 18:
                player.baseF = value1;
                player.bonusF = value2;
                break;
           }

        // Only code and value1 are forwarded; value2 is used only in the switch.
        StatusPacketHandler.handle(this, (short)code, value1);
    }
}
