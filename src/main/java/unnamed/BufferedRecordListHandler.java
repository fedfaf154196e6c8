/*
 * Reads length records from the buffer, then, unless queued, stores each as a CacheEntry in the
 * mercenary's skills map and refreshes the hotkey bar's skill views.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BufferedRecordListHandler extends PacketHandler {
	@Override
	public void parse(ByteBuffer r, int length, boolean queued, int group) {
		packetType = 0x29D;
		BufferedRecord[] array = new BufferedRecord[length];
		for (int i=0; i<array.length; i++) {
			array[i] = new BufferedRecord(r);
		}
		if (queued) return;
		
		for (int i=0; i<array.length; i++) {
			CacheEntry entry = new CacheEntry(array[i]);
			DecoderState reg = AppContext.session.player.mercenary;
			// Without a mercenary the entries are discarded.
			if (reg != null) {
				reg.skills.put(entry.key, entry);
				AppContext.activity.hotkeyBar.skillsFragment.refresh();
				AppContext.activity.hotkeyBar.refreshEntry(entry);
			}
		}
	}
}
