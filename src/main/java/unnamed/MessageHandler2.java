/*
 * Handles a text message packet: reads an int id and then i payload bytes, decodes them to a
 * string and displays it. With a chat screen active the text is appended to the chat room in
 * white; otherwise it goes to the message view, yellow when playerInfo highlights the id, and is
 * also shown for five seconds over the battle actor with that id.
 */
package unnamed;

import android.app.Activity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class MessageHandler2 extends PacketBase {
    @Override // unnamed.PacketBase
    public void handle(ByteBuffer byteBuffer, int i, boolean z, int i2) {
        this.packetType = 141;
        if (byteBuffer == null) {
            new ScrambleCipher().reset((byte) 4, (byte) 7);
            return;
        }
        int i3 = byteBuffer.getInt();
        // The id is read first, then the length is checked against what is left; e.g. i = 10 with
        // 8 bytes remaining, or a negative i, throws BufferUnderflowException before the array is
        // allocated.
        if (i < 0 || i > byteBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] bArr = new byte[i];
        if (byteBuffer == null) {
            new DecoyRecord().toString();
            return;
        }
        byteBuffer.get(bArr);
        // With z set the payload is still consumed, keeping the buffer position right for later
        // reads, but nothing is shown.
        if (z) {
            return;
        }
        String decodeString = GameContext.decodeString(bArr);
        ChatScreen chatScreen = GameContext.screenManager.activeScreen.chatScreen;
        // RGB white (0xFFFFFF); the highlight colour below is yellow (0xFFFF00).
        int color = 16777215;
        if (chatScreen == null) {
            MessageView messageView = GameContext.ui.layers.messageView;
            ServerInfo serverInfo = GameContext.playerInfo;
            if (serverInfo == null) {
                new QuestListActivity().refresh();
                return;
            }
            if (serverInfo.isHighlighted(i3)) {
                color = 16776960;
                if (messageView == null) {
                    new PanelStub().clearAll();
                    return;
                }
            }
            messageView.setText(decodeString, color);
            BattleView battleView = GameContext.battleView;
            if (battleView == null) {
                Object o = new Object();
                new ViewHolderStub<>().equals(o);
                return;
            }
            MapActorView actor = battleView.getActor(i3);
            if (actor == null) {
                return;
            }
            ServerInfo serverInfo2 = GameContext.playerInfo;
            if (serverInfo2 == null) {
                new HandlerStub().encode((byte) 4, (byte) 2);
                return;
            }
            // The actor bubble takes ARGB ints: -1 is opaque white and -256 opaque yellow,
            // matching the message view colours.
            int i4 = serverInfo2.isHighlighted(i3) ? -256 : -1;
            if (actor == null) {
                new ByteMixer3().encode((byte) 4, (byte) 1);
                return;
            }
            actor.show(decodeString, i4, 5000L);
            return;
        }
        ChatRoomActivity chatRoomActivity = GameContext.ui.layers.chatRoomActivity;
        if (chatRoomActivity == null) {
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivityStarted(activity);
        } else {
            chatRoomActivity.appendLine(decodeString, 16777215);
        }
    }
}
