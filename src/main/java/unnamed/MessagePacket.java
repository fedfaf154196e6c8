/*
 * Handles chat packet 0x97. It reads a 24-byte sender, an optional mode int and a message, then
 * log writes the sender and a formatted line to chat. With a positive mode, log also finds the PC
 * whose name matches the sender and shows the text over its map actor for 5000 ms.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;

// opcode 0x0097: 대화
public class MessagePacket extends PacketHandler {
    @Override
    public void parse(ByteBuffer body, int serverId, boolean dryRun, int packetSize) {
        this.packetId = 0x97;

        byte[] sender = new byte[24];
        body.get(sender);

        int mode;
        if (GameContext.config.useLegacyHeader) {
            mode = body.getInt();
        } else {
            // Without the legacy header no mode is read, so the overhead display is skipped.
            mode = 0;
        }

        // serverId is used as the message length in bytes.
        byte[] message = new byte[serverId];
        body.get(message);

        if (dryRun) {
            return;
        }

        log(sender, message, (byte) mode);
    }

    public static void log(byte[] senderBytes, byte[] messageBytes, byte mode) {
        // The rendered sender is both the chat label and the key compared with PC names.
        String id = DigestHolder.hex(senderBytes, senderBytes.length, 0x3);
        String string = GameContext.decodeBytes(messageBytes);

        String text = "( From " + id + " ) : " + string;

        MessageView chat;
        chat = GameContext.screen.hud.chatView;
        chat.append(id);

        chat = GameContext.screen.hud.chatView;
        chat.append(text, 0xFFFF00);

        // mode arrives cast to byte, so an int such as 200 becomes -56 and skips this branch.
        if (mode > 0) {
            // Find the actor whose character name matches the sender
            PcUnit pc = null;
            for (Map.Entry<Integer, Actor> actorEntry : GameContext.session.actors.entrySet()) {
                Actor ctx = actorEntry.getValue();
                PcUnit candidate = ctx.getPc();
                if (candidate == null) {
                    continue;
                }
                if (id.equals(candidate.name)) {
                    pc = candidate;
                    break;
                }
            }
            if (pc != null) {
                BattleView battleView = GameContext.battleView;
                MapActorView aovActor = battleView.getMapActor(pc.id);
                if (aovActor != null) {
                    aovActor.show(text, -1, 5000L);
                }
            }
        }
    }


}
