/*
 * Handles packet 218 by reading a one-byte result and mapping it through colorIds to a string id.
 * When the result maps to a string, that string is shown in the message view with value 16711680.
 * The dialog panel is then cleared and the game state's bucket is set to null.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ColorStatePacket extends PacketHandler {

    /**
     * Indexed by the result byte. An entry of -1 means no message, so result 3 shows nothing but
     * still clears the dialog.
     */
    public static int[] colorIds = new int[]{66, 16, 69, -1, 56, 433, 434, 435};

    @Override
    public void read(ByteBuffer buffer, int i, boolean skipping, int i3) {
        this.packetId = 218;
        if (buffer == null) {
            new AlphaHandler().setEnabled(true);
            return;
        }
        // The byte is read before the skipping check, so the buffer moves on by one byte whether
        // or not the packet is applied.
        byte result = buffer.get();
        if (skipping) {
            return;
        }

        // A negative result, or one of 8 or more, shows no text but still falls through to the
        // dialog clearing. For example, result 5 shows string 433.
        if (result >= 0) {
            int[] ids = colorIds;
            if (result < ids.length && ids[result] != -1) {
                MessageView msgView = AppContext.ui.views.messageView;
                StringTable strings = AppContext.resources.text.strings;
                int stringId = ids[result];
                if (strings == null) {
                    new StatusReporter().report((byte) 7, (byte) 3);
                    return;
                }
                String text = strings.getString(stringId);
                if (msgView == null) {
                    int[] debug = new int[7];
                    new PaintHelper().fill(debug);
                    return;
                }
                msgView.showText(text, 16711680);
            }
        }

        // Reached for every applied result, with or without a message, unless an earlier null
        // check has already returned.
        DialogPanel dialog = AppContext.ui.views.dialog;
        if (dialog == null) {
            new MapActorView().fail(3, true);
        } else {
            dialog.clear();
            AppContext.game.state.bucket = null;
        }
    }
}
