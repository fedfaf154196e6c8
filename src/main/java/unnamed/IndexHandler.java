package unnamed;

import java.nio.ByteBuffer;

/**
 * Handler of 30 table slots (82 to 396), one instance per kind (0 to 30 but 10; 30 is slot 145).
 * Kind 21 (slot 119, between the party chat and the whisper) reads the guild chat (0x17F: the
 * line) into the chat log. The other kinds' packet ids and layouts are not known, so they read
 * nothing; the table keeps them so that every later slot keeps its position.
 */
public class IndexHandler extends PacketHandler {
    /** Which of the merged handlers this instance is, as the table passes it. */
    public final int kind;

    public IndexHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void read(ByteBuffer buf, int count, boolean skip, int size) {
        if (kind != 21) return;
        packetId = 0x17F;
        byte[] line = new byte[count];
        buf.get(line);
        if (skip) return;
        AppContext.hud.panels.view.addLine(AppContext.toText(line), 0xb4ffb4);
    }
}
