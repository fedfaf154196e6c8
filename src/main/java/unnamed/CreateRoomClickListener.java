package unnamed;

import android.view.View;

/**
 * Create button of the chat room dialog: sends the title, the member limit and the password (a
 * room with a password is private), then closes the dialog.
 */
public class CreateRoomClickListener implements View.OnClickListener {

    public final ChatroomCreateActivity activity;

    public CreateRoomClickListener(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ChatroomCreateActivity activity = this.activity;
        String title = activity.nameEdit.getText().toString().trim();
        if (title.length() == 0) return;
        int limit;
        try {
            limit = Integer.parseInt(activity.countInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            limit = activity.seekBar.getProgress() + 2;
        }
        String password = activity.passwordEdit.getText().toString();
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(limit, password.length() == 0, password, title));
        activity.close();
    }
}
