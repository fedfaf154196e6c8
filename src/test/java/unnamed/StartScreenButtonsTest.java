package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: the start screen's "Start game" and update-feedback buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenButtonsTest {

    @Test
    public void startGameClearsSavedServerAndPasswordAndShowsServerList() {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        PrefixStore prefs = AppContext.prefixStore;
        prefs.put("server_name", 0, "Local");
        prefs.put("last_password", 0, "secret");
        prefs.put("last_login", 0, "alice");

        activity.findViewById(R.id.tv_startgame).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PrefixStore reread = new PrefixStore(activity);
        assertNull(reread.getString("server_name", 0));
        assertNull(reread.getString("last_password", 0));
        assertEquals("alice", reread.getString("last_login", 0));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ListView);
    }

    @Test
    public void updateFeedbackShowsToast() {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        activity.findViewById(R.id.btn_updatefeedback).performClick();
        assertEquals("Not available for your app.", ShadowToast.getTextOfLatestToast());
    }
}
