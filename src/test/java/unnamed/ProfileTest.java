package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 31: the profile button shows HP, SP and level as the map server sent them. */
    @Test
    public void profileShowsServerValues() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_profile).performClick();
        GameRun.idle();
        View window = a.hotkeyBar.profileFragment.rootView;
        assertTrue(a.hotkeyBar.profileFragment.isShowing());
        GameServers.CharInfo c = GameRun.character;
        assertEquals(c.hp + " / " + c.maxHp, ((TextView) window.findViewById(R.id.textview_hp)).getText().toString());
        assertEquals(c.sp + " / " + c.maxSp, ((TextView) window.findViewById(R.id.textview_sp)).getText().toString());
        assertEquals("Base Lv. " + c.baseLevel, ((TextView) window.findViewById(R.id.textview_lv)).getText().toString());
        assertEquals("Job Lv. " + c.jobLevel, ((TextView) window.findViewById(R.id.textview_jlv)).getText().toString());
        assertEquals(c.maxHp, ((ProgressBar) window.findViewById(R.id.progressBar1)).getMax());
    }
}
