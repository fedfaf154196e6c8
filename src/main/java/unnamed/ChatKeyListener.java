package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the chat room's input field sends the typed line.
 */
public class ChatKeyListener implements View.OnKeyListener {

    public final ChatRoomActivity room;

    public ChatKeyListener(ChatRoomActivity room) {
        this.room = room;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) room.sendMessage();
        return true;
    }
}
