/*
 * Reads an item id and one more byte from a packet. Unless the packet is a sub-packet, it makes
 * sure GameContext.state.statusLists has a StatusList under that id, then refreshes the quest list
 * screen.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class CachePageParser extends PacketHandler {
    @Override
    public void parse(ByteBuffer _buf, int len, boolean sub, int cmd) {
		packetId = 695;
		
		int itemId = 0;
		if (_buf == null) {
			new ObfuscatedCipherCodec().init((byte)3, (byte)6);
			return;
		}
		itemId = _buf.getInt();
		if (_buf == null) {
			new KeyTableCipher().mix((byte)1, (byte)7);
			return;
		}
		// This byte is read only to move the buffer past it, so each record takes five bytes: four
		// for the id and one more.
		_buf.get();
		
		// A sub-packet still consumes its bytes but changes no state and refreshes no screen.
		if(sub) return;
		
		HashMap<Integer, StatusList> map = GameContext.state.statusLists;
		Integer id = itemId;
		if (map == null) {
			new BaseUnit().init(4);
			
			return;
		}
		// An existing list is kept as it is; only an id not yet in the map gets a new empty
		// StatusList.
		if(map.get(id) == null) {
			map = GameContext.state.statusLists;
			id = itemId;
			StatusList list = new StatusList();
			if (map == null) {
				new TableCipher().init((byte) 3, (byte) 6);
				return;
			}

			map.put(id, list);
		}
		
		QuestListActivity cart = GameContext.activity.screen.questList;
		if (cart == null) {
			new ComponentActivity().setContentView(2);
			return;
		}
		cart.refresh();
    }
}
