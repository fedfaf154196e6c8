package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 25: the Abilities window's chat-room button opens the dialog; the room created shows its
     * title over the player and lists the player among its members, a line typed in it comes back
     * in its log, and Back leaves it.
     */
    @Test
    public void createTalkLeave() throws Exception {
        c_main_activity a = GameRun.enter();
        a.hotkeyBar.getExtraButton().performClick();
        GameRun.idle();
        a.hotkeyBar.abilityPanel.rootView.findViewById(R.id.button3).performClick();
        ChatroomCreateActivity create = a.hotkeyBar.chatroomCreate;
        create.nameEdit.setText("Tea room");
        create.countInput.setText("5");
        create.root.findViewById(R.id.button1).performClick();
        ChatRoomActivity room = a.hotkeyBar.chatRoomActivity;
        GameRun.until(room::isShowing);
        MapActorView me = AppContext.battle.findActor(GameRun.account.id);
        GameRun.until(() -> me.overhead != null && me.overhead.progressLabel != null);
        assertEquals("Tea room(1/5)", me.overhead.progressLabel.name);
        assertEquals("Tester", room.memberList.getAdapter().getItem(0));

        room.inputField.setText("hello");
        room.sendButton.performClick();
        GameRun.until(() -> room.logView.getText().toString().contains("Tester : hello"));

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(room.isShowing());
        GameRun.until(() -> me.overhead == null || me.overhead.progressLabel == null);
        assertNull(GameRun.servers.units.get(GameRun.account.id).conn.chatRoom);
    }
}
