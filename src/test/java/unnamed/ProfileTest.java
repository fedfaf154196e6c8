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

    /**
     * Job 31: the profile button shows the name, HP, SP, level, weight and the EXP bars as the map
     * server sent them.
     */
    @Test
    public void profileShowsServerValues() throws Exception {
        GameRun.servers();
        GameRun.character.baseExp = 3;
        GameRun.character.jobExp = 4;
        GameRun.character.weight = 1234;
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
        assertEquals(c.name, ((TextView) window.findViewById(R.id.textview_name)).getText().toString());
        assertEquals("Weight : 123 / 2000", ((TextView) window.findViewById(R.id.textview_weight)).getText().toString());
        assertEquals(100 * 3 / 9, ((ProgressBar) window.findViewById(R.id.progressBar4)).getProgress());
        assertEquals(100 * 4 / 10, ((ProgressBar) window.findViewById(R.id.progressBar3)).getProgress());
    }
}
