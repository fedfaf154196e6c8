package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class EmotionTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 46: "/e<n>" shows the n-th emotion to the map server; a number past the list is refused. */
    @Test
    public void emotionCommand() throws Exception {
        c_main_activity a = GameRun.enter();
        EditText input = a.findViewById(R.id.edittext_chat);
        a.findViewById(R.id.imageview_chat).performClick();
        ChatTest.enter(input, "/e3");
        GameServers.Unit unit = GameRun.servers.units.get(GameRun.account.id);
        GameRun.until(() -> unit.emotion == GameEnumTables.table80()[3]);
        ChatTest.enter(input, "/e80");
        assertEquals("No such emotion", ShadowToast.getTextOfLatestToast());
    }
}
