/*
 * Decodes a packet carrying a fixed 24-byte name; unless isCurrentSection is true, it adds that
 * name as a NamedItem to the world actor's bucket, creating the bucket on first use, then shows
 * the chat room and appends a line built from string 180 of the string table.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class MessageHandler3 extends PacketBase {
	@Override
	public void read(ByteBuffer buf, int len, boolean isCurrentSection, int procedure) {
		packetId = 220;
		if (buf == null) {
			new Session().setActive(false);
		} else {
			// Skips a two-byte field that precedes the name.
			buf.getShort();
			String name = StringTable.readFixed(buf, 24, 3);
			if (!isCurrentSection) {
				if (GameContext.world.actor.bucket == null) {
					GameContext.world.actor.bucket = new EntryBucket();
				}

                EntryBucket bucket = GameContext.world.actor.bucket;
				HashSet<NamedItem> items = bucket.items;
				NamedItem item = new NamedItem(bucket, name, true);
				if (items == null) {
					new ErrorLog<>().hashCode();
					return;
				}
				items.add(item);

				ChatRoomActivity ui = GameContext.ui.screens.chatRoomActivity;
				if (ui == null) {
					Intent intent = new Intent();
					new ComponentActivity().startActivityForResult(intent, 6);
				} else {
					ui.show();
					ChatRoomActivity chat = GameContext.ui.screens.chatRoomActivity;
					StringTable str = GameContext.resources.strings.table;
					if (str == null) {
						new MissingTableHandler().handle();
					} else {
						// The table's entry 180 is a format string that takes the name.
						String text = String.format(str.get(180), name);
						if (chat == null) {
							new ByteMixer3().mix((byte) 4, (byte) 6);
						} else {
							chat.appendLine(text, 65535);
						}
					}
				}
			}
		}
	}
}
