/*
 * Forwards a click on its view to the chat room's sendMessage, and does nothing when no chat room
 * was given.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener6 implements View.OnClickListener {

  public final ChatRoomActivity chatRoom;

  public ButtonClickListener6(ChatRoomActivity chatRoom) {
    this.chatRoom = chatRoom;
  }

  @Override
  public void onClick(View v) {
    ChatRoomActivity chatRoom = this.chatRoom;
    if (chatRoom == null) {
      return;
    }
    chatRoom.sendMessage();
  }
  
}
