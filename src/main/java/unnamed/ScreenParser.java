package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of table slot 237: the answer to organizing a party (0xFA, u8 result). 0 the party is
 * organized, 1 its name is taken, 2 the player is already in a party, anything else refused; the
 * chat window tells which.
 */
public class ScreenParser extends PacketHandler {
    public static final String[] RESULTS = { "Party organized.", "That party name is already taken.",
            "You are already in a party." };

    @Override
    public void handle(ByteBuffer buffer, int count, boolean dryRun, int size) {
        this.packetId = 0xFA;
        int result = buffer.get();
        if (dryRun) return;
        String text = result >= 0 && result < RESULTS.length ? RESULTS[result] : "Cannot organize a party.";
        MessageView chat = GameContext.ui.panels.messageView;
        if (chat != null) chat.show(text, result == 0 ? 0x00FF00 : 0xFF0000);
    }
}
