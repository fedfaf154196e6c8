package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SkillsTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 32: the skill button lists the skills the map server sent, by their names, with the skill points left. */
    @Test
    public void skillButtonListsServerSkills() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_skills).performClick();
        GameRun.idle();
        SkillsFragment window = a.hotkeyBar.skillsFragment;
        assertTrue(window.isShowing());
        ListView list = window.rootView.findViewById(R.id.listView1);
        assertEquals(GameRun.character.skills.size(), list.getAdapter().getCount());
        assertEquals("Skill Point : 0", window.skillPointText.getText().toString());
        assertEquals("First Aid", ((TextView) row(window, 142).findViewById(R.id.textView1)).getText().toString());
        // a tap on a row opens the level dialog for that skill
        row(window, 142).performClick();
        assertTrue(a.hotkeyBar.actionHandler.isShowing());
        assertEquals(142, ((CacheEntry) a.hotkeyBar.actionHandler.target).skillId);
        a.findViewById(R.id.imageview_skills).performClick();
        assertTrue(!window.isShowing());
    }

    /** The row of the skill in the skill window, as it shows now. */
    static View row(SkillsFragment window, int skillId) {
        ListView list = window.rootView.findViewById(R.id.listView1);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((SkillRowHolder) list.getAdapter().getItem(i)).entry.skillId == skillId) return list.getAdapter().getView(i, null, list);
        return null;
    }

    /** With a skill point, a row's button raises the skill; the server's answer shows the new level and the points left. */
    @Test
    public void raisingASkillSpendsAPoint() throws Exception {
        GameRun.servers();
        GameRun.character.skillPoint = 1;
        GameRun.character.skills.get(0).level = 5;
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_skills).performClick();
        SkillsFragment window = a.hotkeyBar.skillsFragment;
        assertEquals("Lv 5", ((TextView) row(window, 1).findViewById(R.id.textView2)).getText().toString());
        row(window, 1).findViewById(R.id.button1).performClick();
        GameRun.until(() -> "Lv 6".equals(((TextView) row(window, 1).findViewById(R.id.textView2)).getText().toString()));
        GameRun.until(() -> "Skill Point : 0".equals(window.skillPointText.getText().toString()));
        assertEquals(View.GONE, row(window, 1).findViewById(R.id.button1).getVisibility());
        assertEquals(6, GameRun.character.skills.get(0).level);
    }

    /** Until the skill list has come, the skill button only says so. */
    @Test
    public void skillButtonWaitsForSkillList() throws Exception {
        c_main_activity a = GameRun.enter();
        AppContext.session.skillInfo = null;
        a.findViewById(R.id.imageview_skills).performClick();
        assertEquals("Skill information not loaded. Please try again later",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!a.hotkeyBar.skillsFragment.isShowing());
    }
}
