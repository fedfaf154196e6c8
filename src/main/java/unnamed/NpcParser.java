package unnamed;

import java.nio.ByteBuffer;

/**
 * The NPC asks for a number (0x142): u32 the NPC's id. The input box opens for a number; its OK
 * sends it back (0x143).
 */
public class NpcParser extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int size) {
        this.packetId = 0x142;
        buffer.getInt();
        if (skip) return;
        NpcInputDialog dialog = AppContext.activity.hotkeyBar.npcDialog;
        dialog.mode = NpcInputDialog.NUMBER;
        dialog.show(false, 10);
    }
}
