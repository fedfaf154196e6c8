package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GameServers;
import standin.Guild;
import standin.Party;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    static void enter(EditText edit, String text) {
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Job 24: the chat button shows the input; a line typed there reaches the map server and comes
     * back on screen, and one to a name in the name field is whispered to it and echoed; one to a
     * name nobody has is answered so.
     */
    @Test
    public void chatLineComesBack() throws Exception {
        c_main_activity a = GameRun.enter();
        EditText input = a.findViewById(R.id.edittext_chat);
        a.findViewById(R.id.imageview_chat).performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        enter(input, "hello all");
        TextView log = a.findViewById(R.id.textview_chat);
        GameRun.until(() -> log.getText().toString().contains("Tester : hello all"));
        assertEquals("", input.getText().toString());
        assertEquals("Tester : hello all", AppContext.battle.findActor(GameRun.account.id).speechBubble.text.getText().toString());
        ((EditText) a.findViewById(R.id.edittext_dst)).setText("Trader");
        enter(input, "psst");
        GameRun.until(() -> log.getText().toString().contains("(To Trader) : psst"));
        ((EditText) a.findViewById(R.id.edittext_dst)).setText("Nobody");
        enter(input, "psst");
        GameRun.until(() -> log.getText().toString().contains("That character is not online"));
    }

    /**
     * Job 24: a line typed after "%" goes to the party, one after "$" to the guild; the stand-in
     * passes each to the members, the Trader and the player, whose chat shows both.
     */
    @Test
    public void partyAndGuildLines() throws Exception {
        c_main_activity a = GameRun.enter();
        GameServers.Unit me = GameRun.servers.units.get(GameRun.account.id);
        GameServers.Unit trader = GameRun.servers.units.get(GameRun.servers.others.get(0).accountId);
        Party party = me.conn.party = trader.conn.party = new Party("Friends");
        Guild guild = me.conn.guild = trader.conn.guild = new Guild("Lions");
        party.members.addAll(Arrays.asList(me, trader));
        guild.members.addAll(Arrays.asList(me, trader));
        EditText input = a.findViewById(R.id.edittext_chat);
        a.findViewById(R.id.imageview_chat).performClick();
        enter(input, "%to the party");
        enter(input, "$to the guild");
        TextView log = a.findViewById(R.id.textview_chat);
        GameRun.until(() -> log.getText().toString().contains("Tester : to the party")
                && log.getText().toString().contains("Tester : to the guild"));
    }

    /**
     * The slash commands run in the client and are never sent as chat: /where names the user and
     * the cell, /savechat copies the log to the clipboard, /noshift tells its state, an unknown one
     * is refused.
     */
    @Test
    public void slashCommands() throws Exception {
        c_main_activity a = GameRun.enter();
        EditText input = a.findViewById(R.id.edittext_chat);
        TextView log = a.findViewById(R.id.textview_chat);
        a.findViewById(R.id.imageview_chat).performClick();
        enter(input, "/where");
        ActorState p = AppContext.session.player;
        GameRun.until(() -> log.getText().toString().contains("player ," + p.x + ", " + p.y));
        enter(input, "/savechat");
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(log.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Chat has been saved to clipboard", ShadowToast.getTextOfLatestToast());
        enter(input, "/noshift");
        enter(input, "/noshift");
        assertTrue(log.getText().toString().contains("No-shift attack is on\nNo-shift attack is off"));
        enter(input, "/nosuchthing");
        assertEquals("Invalid command", ShadowToast.getTextOfLatestToast());
        assertTrue(!log.getText().toString().contains("nosuchthing"));
    }
}
