package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.DataFolder;
import standin.GameServers;

/**
 * The steps the network tests share: the stand-in servers, a data folder, the servers of a
 * clientinfo.xml loaded as the player loads it, and the way from the start screen to the login form.
 */
final class NetRun {
    private NetRun() {
    }

    /** The activity on its start screen, with the data folder made and the clientinfo.xml loaded. */
    static c_main_activity start(int loginPort) throws Exception {
        return start("<connection><display>Stand-in</display><address>127.0.0.1</address><port>" + loginPort
                + "</port><version>20111025</version><lua>true</lua></connection>");
    }

    /** The same, with the clientinfo.xml's connection elements given. */
    static c_main_activity start(String connections) throws Exception {
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data");
        DataFolder.make(data);
        new File(data, "andro_full_client_downloaded.txt").createNewFile();
        DataFolder.write(new File(data, "data/msgstringtable.txt"),
                DataFolder.text("Unregistered ID#\r\nIncorrect password#\r\nExpired#\r\nDisconnected from server#\r\n"
                        + "#\r\n".repeat(2612) + "There is no character of that name.#\r\n"));
        new PrefixStore(RuntimeEnvironment.getApplication()).put(GlobalConfig.DATA_PATH_KEY, 0, data.getAbsolutePath());
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        File xml = new File(activity.getFilesDir(), "clientinfo.xml");
        Files.write(xml.toPath(), ("<clientinfo>" + connections + "</clientinfo>").getBytes());
        new ClientInfoDialog().show(xml);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    /** "Start game": the server list; its first row. */
    static ListView serverList(c_main_activity activity) {
        activity.findViewById(R.id.tv_startgame).performClick();
        idle();
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** From the start screen to the login form of the stand-in's server. */
    static c_main_activity loginForm(GameServers s) throws Exception {
        c_main_activity activity = start(s.loginPort);
        ListView list = serverList(activity);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        until(() -> activity.findViewById(R.id.autoCompleteTextView1) != null);
        return activity;
    }

    /** Types the name and password into the form and presses Done on the password. */
    static void login(c_main_activity activity, String user, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.autoCompleteTextView1)).setText(user);
        EditText pass = (EditText) activity.findViewById(R.id.editText1);
        pass.setText(password);
        pass.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /** Logs in with the stand-in's account and takes its char server: the character cards. */
    static c_main_activity characters(GameServers s) throws Exception {
        c_main_activity activity = loginForm(s);
        login(activity, "player", "secret");
        until(() -> activity.findViewById(R.id.spinner1) != null);
        activity.findViewById(R.id.btn_ok).performClick();
        until(() -> activity.findViewById(R.id.textview_name) != null);
        return activity;
    }

    /** The card of the named character. */
    static View card(c_main_activity activity, String name) {
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View name1 = pager.getChildAt(i).findViewById(R.id.textview_name);
            if (name1 != null && name.equals(((android.widget.TextView) name1).getText().toString())) return pager.getChildAt(i);
        }
        return null;
    }

    /** Stops the stand-in and drops the connection without its dialogs; nothing pending for the next test. */
    static void finish(GameServers s) {
        PacketConnection c = AppContext.connection;
        if (c != null) {
            c.onFailed = c.onDisconnected = null;
            c.disconnect();
        }
        AppContext.publishConnection(null);
        // the program's world goes with it, as with its process
        AppContext.publishWorld(null, null);
        LoginState.newLoadParams = GlobalConfig.pendingLoad = GlobalConfig.loadParams = null;
        AssetSource.closeArchive();
        s.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock too, until the condition holds (30 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; " + state());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        idle();
    }

    /** The shown dialog whose message starts with this text, once it shows. */
    static AlertDialog dialog(String message) throws InterruptedException {
        AlertDialog[] found = new AlertDialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith(message)) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static String state() {
        StringBuilder b = new StringBuilder("dialogs:");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) b.append(" [").append(shadowOf((AlertDialog) d).getMessage()).append("]");
        }
        File report = new File(String.valueOf(AppPaths.path));
        if (report.isFile()) {
            try {
                b.append("\ncrash report: ").append(new String(Files.readAllBytes(report.toPath())));
            } catch (java.io.IOException e) {
                b.append(e);
            }
        }
        View content = ((ViewGroup) AppContext.activity.findViewById(android.R.id.content)).getChildAt(0);
        b.append("\ncontent: ").append(content);
        if (content instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) content).getChildCount(); i++) {
                View n = ((ViewGroup) content).getChildAt(i).findViewById(R.id.textview_name);
                if (n != null) b.append(" card ").append(((android.widget.TextView) n).getText());
            }
        }
        return b.toString();
    }
}
