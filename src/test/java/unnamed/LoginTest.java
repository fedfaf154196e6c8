package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.DataFolder;
import standin.GameServers;

/** Jobs 8 and 13-17: server list, login form, auto-login, login with its refusals, char server, character cards. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    GameServers s;

    @Before
    public void up() throws Exception {
        s = GameServers.start(0, 0, 0, 0);
    }

    @After
    public void down() {
        NetRun.finish(s);
    }

    /**
     * Jobs 8 and 13: rows sorted by name, with the flags, status and extra delay of the file; the
     * reachable server gets its TCP ping, the closed port "500+"; its form's delete button (apikey)
     * forgets the saved login.
     */
    @Test
    public void serverListSortsAndPings() throws Exception {
        int closed;
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        new PrefixStore(RuntimeEnvironment.getApplication()).put("last_login", 0, "player");
        c_main_activity activity = NetRun.start("<connection><display>Zeta</display><address>127.0.0.1</address><port>" + closed
                + "</port></connection><connection><display>alpha</display><address>127.0.0.1</address><port>" + s.loginPort
                + "</port><country>ru</country><country>us</country><status>Online</status><extrams>30</extrams><apikey>key</apikey></connection>");
        ListView list = NetRun.serverList(activity);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("alpha", ((TextView) first.findViewById(R.id.textView1)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) first.findViewById(R.id.textView4)).getText().toString());
        assertEquals("Online", ((TextView) first.findViewById(R.id.textView2)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView2).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.imageView3).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.imageView1).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView ping = second.findViewById(R.id.textView3);
        NetRun.until(() -> ((TextView) first.findViewById(R.id.textView3)).getText().toString().matches("Ping : \\d+ \\+ ~30")
                && ping.getText().toString().equals("Ping : 500+"));

        list.performItemClick(first, 0, 0);
        NetRun.until(() -> activity.findViewById(R.id.autoCompleteTextView1) != null);
        TextView user = activity.findViewById(R.id.autoCompleteTextView1);
        assertEquals("player", user.getText().toString());
        activity.findViewById(R.id.button5).performClick();
        assertEquals("", user.getText().toString());
        assertNull(AppContext.prefixStore.getString("last_login", 0));
    }

    /** Jobs 13 and 16-17: the form after the list; Done logs in, the char server is chosen and remembered, the cards come. */
    @Test
    public void loginFormLogsInToTheCharacterCards() throws Exception {
        c_main_activity activity = NetRun.loginForm(s);
        assertEquals("Server: Stand-in", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.button5).getVisibility());
        ((CheckBox) activity.findViewById(R.id.checkBox1)).setChecked(true);
        assertTrue(AppContext.prefixStore.getBoolean("save_login", false));

        NetRun.login(activity, "player", "secret");
        NetRun.until(() -> activity.findViewById(R.id.spinner1) != null);
        Spinner spinner = activity.findViewById(R.id.spinner1);
        assertTrue(spinner.getSelectedItem().toString().startsWith("Stand-in ("));
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        assertEquals(0, AppContext.prefixStore.getInt("last_char_server", -1));
        assertEquals("player", AppContext.prefixStore.getString("last_login", 0));
        activity.findViewById(R.id.btn_ok).performClick();
        NetRun.until(() -> NetRun.card(activity, "Tester") != null);
        assertNotNull(activity.findViewById(R.id.button_create));
    }

    /**
     * Jobs 3 and 14: a saved login at the second server of the file, the program started again
     * (the file's servers read at the start), the offer taken: the list, the update and the
     * connection to that server, no form.
     */
    @Test
    public void autoLoginSkipsTheForm() throws Exception {
        NetRun.start("<connection><display>Other</display><address>127.0.0.1</address><port>1</port></connection>"
                + "<connection><display>Stand-in</display><address>127.0.0.1</address><port>" + s.loginPort
                + "</port><version>20111025</version><lua>true</lua></connection>");
        PrefixStore saved = AppContext.prefixStore;
        saved.put("save_login", true);
        saved.put("save_password", true);
        saved.put("last_login", 0, "player");
        saved.put("last_password", 0, "secret");
        saved.put("server_name", 0, "Stand-in");
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NetRun.until(() -> activity.findViewById(R.id.spinner1) != null);
        assertEquals(s.loginPort, AppContext.serverInfo.port);
        assertNull(activity.findViewById(R.id.autoCompleteTextView1));
        assertNull(GlobalConfig.pendingLoad.filename);
    }

    /** Job 15: a wrong password shows the login server's refusal; the player goes back to the form. */
    @Test
    public void wrongPasswordShowsTheRefusal() throws Exception {
        c_main_activity activity = NetRun.loginForm(s);
        NetRun.login(activity, "player", "wrong");
        AlertDialog refusal = NetRun.dialog("Disconnected from server: Incorrect password (1)");
        assertEquals("Disconnected from server: Incorrect password (1)", String.valueOf(shadowOf(refusal).getMessage()));
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NetRun.until(() -> activity.findViewById(R.id.autoCompleteTextView1) != null);
    }

    /** Job 13: Enter on a hardware keyboard logs in once, on its key down. */
    @Test
    public void hardwareEnterLogsInOnce() throws Exception {
        c_main_activity activity = NetRun.loginForm(s);
        ((EditText) activity.findViewById(R.id.autoCompleteTextView1)).setText("player");
        EditText pass = activity.findViewById(R.id.editText1);
        pass.setText("secret");
        pass.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        PacketConnection connection = AppContext.connection;
        assertNotNull(connection);
        pass.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertSame(connection, AppContext.connection);
        NetRun.until(() -> activity.findViewById(R.id.spinner1) != null);
    }

    /**
     * Job 15: one status dialog at a time over the form, offering Exit; the stand-in gone at the
     * char-server spinner gives the disconnect dialog, whose "To login screen" returns to the form.
     */
    @Test
    public void lostServerAtTheSpinnerLeadsBackToTheForm() throws Exception {
        c_main_activity activity = NetRun.loginForm(s);
        assertEquals(1, ShadowAlertDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        assertEquals("Exit", activity.hotkeyBar.progressDialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        NetRun.login(activity, "player", "secret");
        NetRun.until(() -> activity.findViewById(R.id.spinner1) != null);
        s.stop();
        Button back = NetRun.dialog("Disconnected from server").getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("To login screen", back.getText().toString());
        back.performClick();
        NetRun.until(() -> activity.findViewById(R.id.autoCompleteTextView1) != null);
    }

    /** Job 15: a host that refuses the connection gives the disconnect dialog. */
    @Test
    public void refusedConnectionShowsTheDialog() throws Exception {
        c_main_activity activity = NetRun.loginForm(s);
        s.stop();
        NetRun.login(activity, "player", "secret");
        NetRun.dialog("Disconnected from server");
        assertFalse(activity.isFinishing());
    }
}
