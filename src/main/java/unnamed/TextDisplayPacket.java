package unnamed;

import android.widget.TextView;

import java.nio.ByteBuffer;

// Client-directed status message / banner display (SC opcode 0x09A8)
public class TextDisplayPacket extends PacketHandler {

    @Override
    public void parse(ByteBuffer data, int size, boolean replay, int pos) {
        this.packetId = 0x9A8;

        int[] textTable = StringHelper.getIdTable();

        short key = data.getShort();

        long reward = data.getLong();
        int score = data.getInt();

        if (replay) {
            return;
        }

        if (key < 0 || key >= textTable.length) {
            return;
        }
        int entryIndex = textTable[key];

        // Decide whether to route to chat window or status bar
        if (ActionTable.lookup(entryIndex) != 0) {
            HudView hud = GameContext.screen.hud;
            MessageView chat = hud.chatView;

            StringTable langDat = GameContext.resources.text.strings;
            int idx = StringHelper.getIndex(entryIndex);
            String message = langDat.get(idx);

            chat.append(message, 0xFF0000);
        } else {
            // Show reward value in status bar
            HudView hud = GameContext.screen.hud;
            TextView statusView = hud.statusPanel.statusLabel;
            String r = String.valueOf(reward) + " z";
            statusView.setText(r);

            // Update score
            TextView scoreView = hud.statusPanel.scoreLabel;
            String s = String.valueOf(score) + " z";
            scoreView.setText(s);

            // Store score in player state and select it on the pager
            GameContext.session.playerState.index = score;

            hud.pager.select(GameContext.session.playerState.index);
        }
    }

}
