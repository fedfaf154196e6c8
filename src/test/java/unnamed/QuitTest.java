package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 53: Back with nothing open asks to quit; a lost connection leads back to the login form. */
@RunWith(RobolectricTestRunner.class)
public class QuitTest {

    static AlertDialog pressBack(c_main_activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backOnStartScreenAsksToQuit() {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        AlertDialog dialog = pressBack(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lostConnectionLeadsBackToLoginForm() throws Exception {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        AppContext.prefixStore.put("autologin", 1);
        // As after choosing a server whose client data is in place: the data folder is open.
        AppContext.sender.grf = new AssetSource(null, GlobalConfig.dataPath, new ArrayList<Object>(), false);
        ServerInfo server = new ServerInfo();
        server.name = "Local";
        server.host = "127.0.0.1";
        server.port = 1; // nothing listens there
        AppContext.serverInfo = server;
        GameContext.connect(server, "alice", "secret");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Disconnected from server", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppContext.prefixStore.getString("autologin", 0));
        assertTrue(waitFor(() -> activity.findViewById(R.id.editText1) != null)); // the login form
        assertEquals("Server: Local", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
