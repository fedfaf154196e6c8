/*
 * Reads a signed short command and, unless queued, posts a string-table message to chat: commands
 * 0 to 2 with colour 16711680, command 3 with colour 65535 and a text chosen from the player's
 * DifficultyLevel; other commands post nothing.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ServerMessagePacket extends PacketHandler {

	@Override
	public void parse(ByteBuffer r, int length, boolean queued, int group) {
		packetType = 0x13B;
		int cmd = r.getShort();
		if (queued) return;
		
		if (cmd == 0) {
			String text = AppContext.game.data.stringTable.getString(243);
			AppContext.activity.hotkeyBar.chatView.addMessage(text, 16711680);
		}
		else if (cmd == 1) {
			String text = AppContext.game.data.stringTable.getString(244);
			AppContext.activity.hotkeyBar.chatView.addMessage(text, 16711680);
		}
		else if (cmd == 2) {
			String text = AppContext.game.data.stringTable.getString(245);
			AppContext.activity.hotkeyBar.chatView.addMessage(text, 16711680);
		}
		else if (cmd == 3) {
			// Each check re-fetches the player's ImageKey and difficulty, and a null at any step
			// ends without a message.
			DifficultyLevel level;
			ImageKey key2 = ImageKey.fromId(AppContext.session.player.playerId);
			if (key2 == null) {
				return;
			}
			if ((level = key2.getDifficulty()) == null) {
				return;
			}
			// ASSASSIN is compared against getValue, while the later checks compare getBaseClass.
			if (level.getValue() == DifficultyLevel.ASSASSIN) {
				String text = AppContext.game.data.stringTable.getString(1041);
				AppContext.activity.hotkeyBar.chatView.addMessage(text, 65535);
				return;
			}
			key2 = ImageKey.fromId(AppContext.session.player.playerId);
			if (key2 == null) {
				return;
			}
			if ((level = key2.getDifficulty()) == null) {
				return;
			}
			if (level.getBaseClass() == DifficultyLevel.GUNSLINGER) {
				String text = AppContext.game.data.stringTable.getString(1176);
				AppContext.activity.hotkeyBar.chatView.addMessage(text, 65535);
				return;
			}
			key2 = ImageKey.fromId(AppContext.session.player.playerId);
			if (key2 == null) {
				return;
			}
			if ((level = key2.getDifficulty()) == null) {
				return;
			}
			// Players whose base class is NINJA get no message at all.
			if (level.getBaseClass() == DifficultyLevel.NINJA) {
				return;
			}
			// Every remaining case falls through to the generic text 246.
			String text = AppContext.game.data.stringTable.getString(246);
			AppContext.activity.hotkeyBar.chatView.addMessage(text, 65535);
		}
	}

}
