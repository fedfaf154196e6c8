package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestListTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** The guide gives a quest; the quest list (game menu entry 7) shows it, a tap tells of it by its name. */
    @Test
    public void questFromTheGuideIsListed() throws Exception {
        c_main_activity a = GameRun.enter();
        ConfirmDialog npc = GameRun.talkAndChoose(a, 3);
        GameRun.until(() -> npc.text.getText().toString().contains("Here is your quest."));
        npc.button.performClick();
        a.hotkeyBar.questList.show();
        GameRun.idle();
        ListView list = a.hotkeyBar.questList.listView;
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals("The guide's hunt", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
