/*
 * Handles packet 559 by reading a type byte and an item id whose width depends on the config. When
 * the id is nonzero and the type is 0, it shows a formatted message with the item's name and
 * returns. For any other type it looks up the item's count in the game's item map and shows the
 * item with that count. The id-0 path and the non-zero-type path both end by refreshing
 * homunStatus.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;

public class EmojiStatePacket extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int i, boolean redundant, int i3) {
        this.packetId = 559;
        if (buffer == null) {
            new GuildPositionsScreen().bindList();
            return;
        }
        byte type = buffer.get();
        int id;
        // useLongIds selects a 4-byte id. Otherwise a 2-byte id is read and widened without sign,
        // so short -1 becomes 65535.
        if (AppContext.config.useLongIds) {
            if (buffer == null) {
                new ItemInfoPacket2().fail();
                return;
            }
            id = buffer.getInt();
        } else {
            short shortId = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            id = shortId & 0xffff;
        }
        // Both fields are read before this check, so a skipped packet still consumes 5 bytes or 3
        // bytes.
        if (redundant) {
            return;
        }
        if (id != 0) {
            // slot stays 0 when no stack in the map has this id, so showItem then receives 0.
            int slot = 0;
            if (type == 0) {
                StringTable strings = AppContext.resources.text.strings;
                if (strings == null) {
                    new ArrayFactory().newArray(3);
                    return;
                }
                // String 592 is used as a format string with one argument, the item name returned
                // by getName.
                String format = strings.getString(592);
                Object[] formatArgs = new Object[1];
                ItemRepository repository = AppContext.resources.text.itemRepository;
                if (repository == null) {
                    new RepoFallback().fail();
                    return;
                }
                formatArgs[0] = repository.getName(id, true, true);
                String message = String.format(format, formatArgs);
                MessageView messageView = AppContext.ui.views.messageView;
                if (messageView == null) {
                    new BlockCipher().report((byte) 2, (byte) 0);
                    return;
                }
                messageView.showText(message, 16711680);
                return;
            }
            HashMap<Integer, ItemStack> itemMap = AppContext.game.state.itemMap;
            if (itemMap == null) {
                new ErrorLog<>().iterator();
                return;
            }
            // Linear scan: the first stack whose itemId matches supplies the count. When several
            // stacks share the id, the map's iteration order decides which one wins.
            for (ItemStack item : itemMap.values()) {
                if (item.itemId == id) {
                    slot = item.count;
                    break;
                }
            }
            MessageView messageView = AppContext.ui.views.messageView;
            if (messageView == null) {
                new ColorHelper().report((byte) 6, (byte) 5);
                return;
            }
            messageView.showItem(id, slot);
        }
        // Reached for id 0, and for nonzero ids whose type is not 0.
        HomunStatusActivity homunStatus = AppContext.ui.views.homunStatus;
        if (homunStatus == null) {
            new EmojiCompatInitializer()._̢͆̈();
            return;
        }
        homunStatus.refresh();
    }
}
