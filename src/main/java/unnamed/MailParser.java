package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Handler of table slot 411: a letter read (0x9EB, variable). u8 the box as an index into the
 * mail box kinds, u64 the letter's id, u16 the text's length, u64 the zeny, u8 the item count,
 * then the text and the items (u16 amount, u16 item id, u8 identified, u8 damaged, u8 refine,
 * four u16 cards each). The letter is bound to the read view of the mail window, which opens.
 */
public class MailParser extends PacketHandler {
    @Override
    public void handle(ByteBuffer buffer, int count, boolean dryRun, int size) {
        this.packetId = 0x9EB;
        int[] boxes = GameEnumTables.getIds();
        byte boxIndex = buffer.get();
        long id = buffer.getLong();
        int textLength = buffer.getShort() & 0xFFFF;
        long zeny = buffer.getLong();
        int itemCount = buffer.get() & 0xFF;
        if (count < 0 || count > buffer.remaining()) return;
        byte[] data = new byte[count];
        buffer.get(data);
        if (dryRun || boxIndex < 0 || boxIndex >= boxes.length) return;

        ByteBuffer rest = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        String text = StringTable.readString(rest, Math.min(textLength, rest.remaining()), 3);
        ItemStack[] items = new ItemStack[Math.min(itemCount, rest.remaining() / 15)];
        for (int i = 0; i < items.length; i++) {
            int amount = rest.getShort() & 0xFFFF;
            int itemId = rest.getShort() & 0xFFFF;
            ItemStack item = new ItemStack(itemId, amount, true);
            rest.get();
            rest.get();
            item.enhance = rest.get();
            for (int c = 0; c < 4; c++)
                item.data[c] = rest.getShort() & 0xFFFF;
            items[i] = item;
        }

        LetterReadView view = GameContext.ui.panels.letterReadView;
        if (view == null) return;
        view.bindLetter(boxes[boxIndex], id, text, zeny, items);
        if (view.current != null && view.current.uid == id)
            view.show();
    }
}
