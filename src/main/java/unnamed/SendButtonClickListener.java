package unnamed;

import android.view.View;

/**
 * Send button of the chat room: sends the typed line.
 */
public class SendButtonClickListener implements View.OnClickListener {

    public final ChatRoomActivity room;

    public SendButtonClickListener(ChatRoomActivity room) {
        this.room = room;
    }

    @Override
    public void onClick(View v) {
        room.sendMessage();
    }
}
