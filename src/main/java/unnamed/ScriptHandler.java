package unnamed;

import java.nio.ByteBuffer;

/**
 * The NPC asks for a text (0x1D4): u32 the NPC's id. The input box opens for a text; its OK sends
 * it back (0x1D5).
 */
public class ScriptHandler extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int size) {
        this.packetId = 0x1D4;
        buffer.getInt();
        if (skip) return;
        NpcInputDialog dialog = AppContext.activity.hotkeyBar.npcDialog;
        dialog.mode = NpcInputDialog.TEXT;
        dialog.show(false, 70);
    }
}
