/*
 * Handles packet 397, using the length argument as a count of IntArrayReader records read from the
 * buffer. Unless isClient, a zero count shows string 425; otherwise each record's count field
 * feeds a new ItemStack, and the stacks are listed in the list panel with a SelectionListener.
 * fillSelection later gathers eligible playlist items and, when a record matches the given id,
 * shows them in the material fragment with a SelectionCallback. fillSelection reads the readers
 * array that handle fills, so handle must run first.
 */
package unnamed;

import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public class PlaylistSection extends PacketHandler {
	public IntArrayReader[] readers;
	public ArrayList<ItemStack> items = new ArrayList<>();

	public int[] counts = new int[]{ 0, 0, 0 };
	public int maxCount = 3;
	/**
	 * Reset to 0 by handle; fillSelection skips every item once selected reaches maxCount.
	 */
	public int selected = 0;

	/**
	 * Item ids that fillSelection's filter compares against.
	 */
	public int TYPE_A = 994;
	public int TYPE_B = 996;
	public int TYPE_C = 995;
	public int TYPE_D = 997;
	public int TYPE_E = 1000;
	public int TYPE_F = 998;
	public int TYPE_G = 999;
	public boolean allowAll = false;

	@Override

	public void handle(ByteBuffer buffer, int playerId, boolean isClient, int field4){
		packetId = 397;

		readers = new IntArrayReader[playerId];
		for(int i = 0; i < playerId; i++){
			readers[i] = new IntArrayReader(this, buffer);
		}

		if(isClient){
			return;
		}

		// A zero count means no records were read, so a message is shown instead of an empty list.
		if(playerId == 0){
			MessageView messageView = GameContext.ui.screens.messageView;
			String text = GameContext.session.state.strings.get(425);
			messageView.show(text, 0xFF0000);

			return;
		}

		ItemStack[] stacks = new ItemStack[playerId];
		for(int i = 0; i < playerId; i++){
			stacks[i] = new ItemStack(readers[i].count, 1, true);
		}

		selected = 0;

		ListPanel listPanel = GameContext.ui.screens.listPanel;
		listPanel.listener = new SelectionListener(this);
		ListView listView = listPanel.listView;
		EntryAdapter adapter = new EntryAdapter(null, stacks);

		listView.setAdapter(adapter);
		listPanel.refresh();
	}

	public void fillSelection(int playerId, boolean field2){

		ArrayList<ItemStack> list = new ArrayList<>();
		for(Map.Entry<Integer, ItemStack> entry : GameContext.playlist.items.map.entrySet()){
			ItemStack item = entry.getValue();

			if(item == null) continue;
			if(selected >= maxCount) continue;

			// With the default TYPE values, an item is kept only when itemId is 1000, or when
			// allowAll is false and itemId is 994 to 997; for example, 995 passes with allowAll
			// false but is skipped once allowAll is true.
			int category = item.itemId;

			// only selectable categories are listed, and nothing when field2 is set
			if(category != TYPE_E && (allowAll || category != TYPE_A && category != TYPE_B && category != TYPE_C && category != TYPE_D)) continue;
			if(field2) continue;

			list.add(item);
		}

		int slot = 0;

		// Linear search for the first reader whose count equals playerId; if none matches, the
		// method returns without showing anything.
		while(slot < readers.length){
			if(readers[slot].count == playerId){
				break;
			}

			slot++;
		}

		if(slot == readers.length) return;

		IntArrayReader playerData = readers[slot];

		MaterialSelectFragment fragment = GameContext.ui.screens.materialFragment;
		fragment.selectionTarget = new SelectionCallback(this, playerData, field2);
		ListView listView = fragment.listView;
		EntryAdapter adapter = new EntryAdapter(null, list);

		listView.setAdapter(adapter);
		fragment.refresh();
	}
}
