package unnamed;

import java.nio.ByteBuffer;

public class NpcShopPacket extends PacketHandler {
	
	@Override
	public void parse(ByteBuffer r, int length, boolean queued, int group) {
		packetType = 0x9D7;
		
		// leading byte is not used
		r.get();
		
		HeaderFields[] list = new HeaderFields[length];
		for (int i=0; i<list.length; i++) {
			list[i] = new HeaderFields(r);
		}
		
		// Entries are read before this return so the buffer is consumed even when queued.
		if (queued) return;
		applyPurchases(list);
	}
	
	/**
	 * Each sold amount comes off the stock of every item matching both item id and price; stock is
	 * not clamped at zero.
	 */
	public static void applyPurchases(HeaderFields[] list) {
		ArrayHelper shop = AppContext.activity.hotkeyBar.shop;
		if (shop.shopType != 7) {
			DebugLog2.log("unexpected npc shop type "+GameEnumTables.vendingTypeName(AppContext.activity.hotkeyBar.shop.shopType));
			return;
		}
		
		if (shop.items == null) {
			DebugLog2.log("no npc market items information");
			AppContext.activity.hotkeyBar.shop.open();
			return;
		}
		
		for (HeaderFields sold : list) {
			for (RecordEntry item : AppContext.activity.hotkeyBar.shop.items ) {
				if (sold.id == item.id && sold.size == item.x) {
					item.y -= sold.type;
				}
			}
		}
		
		// An empty list reopens the shop instead of refreshing and closing it.
		if (list.length != 0) {
			RecordEntry[] items = AppContext.activity.hotkeyBar.shop.items;
			AppContext.activity.hotkeyBar.shop.setItems(items);
			AppContext.activity.hotkeyBar.shop.close();
		}
		else {
			AppContext.activity.hotkeyBar.shop.open();
		}
	}
	
}
