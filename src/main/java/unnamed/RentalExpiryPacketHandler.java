/*
 * Handles packet 665 (0x299), which reports that a rental item has expired. It skips a leading
 * short and reads the item id. It then passes "<item name> rental time has expired." and 16711680
 * to the message view's showMessage.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RentalExpiryPacketHandler extends PacketHandler {
    @Override
    public void handle(final ByteBuffer in, final int totalLength, final boolean invalid, final int aid) {
        this.packetId = 665;
        if (in == null) {
            new ComponentActivity()._̱͇̕();
            return;
        }

        in.getShort();
        int cid;
        // With useLongIds the id is 4 bytes; otherwise a 2-byte id is masked with 0xFFFF so it
        // reads unsigned, for example a raw short of -1 becomes 65535.
        if (AppContext.config.useLongIds) {
            if (in == null) {
                new NullGuard().reportMissing();
                return;
            }
            cid = in.getInt();
        } else {
            final short shortId = in.getShort();
            MessageDigest digest = HashUtil.digest;
            cid = shortId & 0xFFFF;
        }
        // The id is read before this check, so the buffer passes it even when the packet is
        // dropped.
        if (invalid) {
            return;
        }
        final MessageView messageView = AppContext.ui.screens.messageView;

        final StringBuilder sb = new StringBuilder();
        final ItemRepository items = AppContext.resources.itemRepository;
        if (items == null) {
            new RefreshTask().run();
            return;
        }
        // The name is fetched before the message view is checked, so a missing view only skips the
        // display.
        final String itemName = items.nameOf(cid, true, true);
        if (sb == null) {
            new NullFallback().reportMissing((byte) 6, (byte) 6);
            return;
        }
        sb.append(itemName);
        if (sb == null) {
            new ByteMixer().reportMissing();
            return;
        }
        sb.append(" rental time has expired.");
        if (sb == null) {
            new AlphaHelper().setAlpha(3e-45F);
            return;
        }
        final String string = sb.toString();
        if (messageView == null) {
            new ByteShuffler().reportMissing((byte) 1, (byte) 7);
            return;
        }
        messageView.showMessage(string, 16711680);
    }
}
