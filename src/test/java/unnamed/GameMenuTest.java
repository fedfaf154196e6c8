package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 47: the menu button opens the game menu; its Skills row opens the skills window and shuts the menu. */
    @Test
    public void menuOpensSkills() throws Exception {
        c_main_activity a = GameRun.enter();
        ListView list = GameRun.menu(a);
        assertTrue(a.hotkeyBar.menu.isShowing());
        assertEquals(11, list.getAdapter().getCount());
        int skills = list.getAdapter().getCount() - 1;
        TextView row = list.getAdapter().getView(skills, null, list).findViewById(R.id.textView1);
        assertEquals("Skills", row.getText().toString());
        list.performItemClick(row, skills, skills);
        GameRun.idle();
        assertTrue(a.hotkeyBar.skillsFragment.isShowing());
        assertTrue(!a.hotkeyBar.menu.isShowing());
    }

    /** Job 45: the Status and Skills rows put on hotkeys open their own windows, after a restart too. */
    @Test
    public void rowsOnHotkeysOpenTheirWindows() throws Exception {
        c_main_activity a = GameRun.enter();
        ListView list = GameRun.menu(a);
        for (int row = 9; row <= 10; row++) list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        a.finish();
        c_main_activity b = GameRun.enter();
        Hotkey status = b.hotkeyBar.hotkeys.get(0);
        assertEquals("St", status.labelView.getText().toString());
        status.rootLayout.performClick();
        GameRun.idle();
        assertTrue(b.hotkeyBar.statusActivity.isShowing());
        b.hotkeyBar.hotkeys.get(1).rootLayout.performClick();
        GameRun.idle();
        assertTrue(b.hotkeyBar.skillsFragment.isShowing());
    }
}
