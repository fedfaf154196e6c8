package unnamed;

import java.nio.ByteBuffer;

/**
 * The answer to founding a guild (0x167): u8 0 founded, 1 already in a guild, 2 the name is taken,
 * 3 the item a guild is founded with is missing. The result is put in the chat.
 */
public class ProfileParser extends PacketHandler {
    @Override
    public void handle(ByteBuffer data, int length, boolean skip, int index) {
        packetId = 0x167;
        int result = data.get();
        if (skip) return;
        String text;
        switch (result) {
            case 0: text = "Guild founded."; break;
            case 1: text = "You are already in a guild."; break;
            case 2: text = "That guild name is already in use."; break;
            default: text = "You lack the item needed to found a guild."; break;
        }
        MessageView chat = AppContext.activity.views.messageView;
        if (chat != null) chat.append(text, result == 0 ? 0xFFFF00 : 0xFF0000);
    }
}
