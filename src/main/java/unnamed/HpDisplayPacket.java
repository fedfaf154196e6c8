/*
 * Reads a command byte and item id; unless queued, command 0 posts a red message naming the item,
 * and any other command shows the item with the player's held count.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HpDisplayPacket extends PacketHandler {

	@Override
	public void parse(ByteBuffer r, int length, boolean queued, int group) {
		packetType = 0x1A3;
		
		byte cmd = r.get();
		
		// The short is masked as unsigned, so 0xFFFF yields 65535 rather than -1.
		int value = AppContext.config.wideIds ? r.getInt() : (r.getShort() & 0xffff);
		if (queued) return;
		
		if (cmd == 0) {
			String f = AppContext.game.data.stringTable.getString(592);
			String itemName = AppContext.game.data.itemRepository.getItemName(value, true, true);
			String msg = String.format(f, itemName);
			AppContext.activity.hotkeyBar.chatView.addMessage(msg, 0xFF0000);
		}
		else {
			// Stays 0 when the player holds no stack of this item; only the first matching stack's
			// count is used.
			int diff = 0;
			for (ItemStack item : AppContext.session.player.items.values()) {
				if (item.itemId == value) {
					diff = item.count;
					break;
				}
			}
			AppContext.activity.hotkeyBar.chatView.showItem(value, diff);
		}
	}

}
