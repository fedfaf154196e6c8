/*
 * Handles packet 330: reads a four-byte index from the buffer and, unless the packet failed, shows
 * the string-table text mapped to that index in the hotkey bar's message view.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ColorNamePacket extends PacketHandler
{
    /**
     * Index-to-string-id map used by handle; the -1 entries at indices 1 and 2 mean no message, so
     * index 3 shows string 831 while index 1 shows nothing.
     */
    public static final int[] COLOR_IDS = new int[] { 855, -1, -1, 831, 834 };

    @Override
    public void handle(ByteBuffer buffer, int length, boolean failed, int extra)
    {
        packetId = 330;

        if (buffer == null)
        {
            new SeededByteMixer().mix((byte)4, (byte)2);
            return;
        }

        // Read before the failed check, so the index is consumed from the buffer even for a failed
        // packet.
        int index = buffer.getInt();

        if (failed == false)
        {
            // Out-of-range indices such as -1 or 5 are dropped without any message.
            if (index >= 0 && index < COLOR_IDS.length)
            {
                int stringId = COLOR_IDS[index];

                if (stringId >= 0)
                {
                    MessageView messageView = AppContext.ui.hotkeyBar.messageView;
                    String text;
                    StringTable table = AppContext.resources.strings.table;
                    if (table == null ) {
                        new DialogFallback()
                                .setVisible(true, true);
                        return;
                    }
                    text = table.getString(stringId);
                    if (messageView == null) {
                        new BlockCipher()
                                .mix((byte)1, (byte)2);
                        return;
                    }
                    // yellow
                    messageView.show(text, 0xFFFF00);
                }
            }
        }
    }
}
