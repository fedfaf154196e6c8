/*
 * Reads len list entries from a packet. An empty list shows an error message. Otherwise each entry
 * is mapped to a cached ItemStack, and the list panel's adapter and selection handler are set to
 * those stacks.
 */
package unnamed;

import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class ListPageParser extends PacketHandler {
	public ListPageEntry[] entries;

    @Override
    public void parse(ByteBuffer _buf, int len, boolean sub, int cmd) {
		packetId = 545;
		
		// len is the number of entries to read, not a byte count.
		entries = new ListPageEntry[len];
		for(int i = 0; i < entries.length; i++) {
			entries[i] = new ListPageEntry(this, _buf);
		}
		
		// A sub-packet has its entries read and stored, but nothing on screen changes.
		if(sub) return;
		
		if(len == 0) {
			MessageView view = GameContext.activity.screen.messageView;
			StringTable table = GameContext.assets.tables.stringTable;
			if (table == null) {
				new ScaledView().setScaleX(4e-45F);
				return;
			}
			String message = table.get(425);
			if (view == null) {
				new DataCipher().init((byte) 0, (byte) 3);
				return;
			}

			view.showText(message, 0xff0000);
			
			return;
		}
		
		ItemStack[] queue = new ItemStack[entries.length];
		for(int i = 0; i < entries.length; i++) {
			HashMap<Integer, ItemStack> cache = GameContext.session.cache.itemMap;
			// The cache key is the entry's itemId minus 2, so itemId 12 looks up key 10. A missing
			// key leaves null in that slot, which keeps queue positions aligned with entries.
			Integer key = entries[i].itemId - 2;
			if (cache == null) {
				new BytePairHandler().handle((byte) 2, (byte) 6);
				
				return;
			}

			queue[i] = cache.get(key);
		}
		
		ListPanel view = GameContext.activity.screen.listPanel;
		if (view == null) {
			new ErrorReporterW().init((byte) 0, (byte) 7);
			return;
		}
		// The selection handler and the adapter share the same queue array.
		view.selectionHandler = new ItemSelectionHandler(this, queue);
		ListView list = view.listView;
		EntryAdapter adapter = new EntryAdapter(null, queue);
		if (list == null) {
			new TransformCodec().init((byte) 0, (byte) 7);
			return;
		}

		list.setAdapter(adapter);
		view.refresh();
	}

}
