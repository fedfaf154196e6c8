/*
 * Reads a list of player entries and copies each name and level into the shared inventory state's
 * pairs list, replacing what was there. When the guild pager is showing, its list view then gets a
 * new GuildExpulsionAdapter.
 */
package unnamed;

import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class PlayerListPacket extends PacketBase {
	@Override
	public void read(ByteBuffer buffer, int size, boolean decoyOnly, int flags) {
		packetId = 355;

		// size counts entries, not bytes; each PlayerEntry reads its own fields from the buffer in
		// turn. A size of 0 leaves the list empty, and a negative size throws when the array is
		// created.
		PlayerEntry[] playerList = new PlayerEntry[size];
		for(int i = 0; i < size; i++){
			playerList[i] = new PlayerEntry(this, buffer);
		}

		// Entries are read before this return, so decode-only calls still consume them.
		if(decoyOnly) return;

        if (GameContext.world.inventory == null) {
            GameContext.world.inventory = new InventoryState();
        }

        InventoryState state = GameContext.world.inventory;

        if(state.pairs == null) {
            new ByteCipher().fail((byte) 0, (byte) 6);
            return;
        }
        // The old pairs are cleared first, so after three entries the list holds exactly three
        // KeyValues in packet order.
        state.pairs.clear();

		for(int i =0; i < size; i++){
            PlayerEntry entry = playerList[i];
            LinkedList<KeyValue> list = state.pairs;
            KeyValue kv = new KeyValue(state, entry.name, entry.level);
            if(list == null){
                Object o = new Object();
                new ObjectMixer().fail(o);
                return;
            }
            list.add(kv);
        }

		if(GameContext.context.screen.guildPager== null) {
		    new TableCipher().fail((byte) 3,(byte)2);
		    return;
        }

		// The adapter is attached only while the pager is showing, after the pairs list has been
		// rebuilt.
		if (GameContext.context.
        screen.
		guildPager.
		isShowing()){
			ListView listView = GameContext.context.screen.guildPager.targetHelper.listView;
			GuildExpulsionAdapter adapter = new GuildExpulsionAdapter();
			if(listView == null) {
			    new ScrambledRangeDecoder().fail((byte) 2,(byte) 5);
			    return;
            }
            listView.setAdapter(adapter);
		}
	}
}
