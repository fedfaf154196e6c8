package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;


import com.dallavan.andro.v2015.c_main_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 3: a saved login is offered for three seconds; OK hands the credentials on to the login. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginOfferTest {

    @Test
    public void savedLoginOffersDialogAndOkLogsIn() {
        PrefixStore saved = new PrefixStore(RuntimeEnvironment.getApplication());
        saved.put("save_login", true);
        saved.put("save_password", true);
        saved.put("last_login", 0, "alice");
        saved.put("last_password", 0, "secret");
        saved.put("server_name", 0, "Local");
        LoginState.newLoadParams = null;

        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(3000, dialog.getMax());
        assertEquals("Initializing: [alice] at [Local]", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("alice", GlobalConfig.pendingLoad.filename);
        assertEquals("secret", GlobalConfig.pendingLoad.password);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ListView);
        LoginState.newLoadParams = GlobalConfig.pendingLoad = GlobalConfig.loadParams = null; // none pending for later tests
    }
}
