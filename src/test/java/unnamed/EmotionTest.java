package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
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

    /**
     * Job 46: the Abilities window's Emotions button opens the emotion window; a tap there shows an
     * emotion, and one put on a hotkey by its long-press menu is shown by the hotkey.
     */
    @Test
    public void emotionWindow() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_ability).performClick();
        a.hotkeyBar.abilityPanel.rootView.findViewById(R.id.Button09).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.emotionPanel.gridView;
        GameServers.Unit unit = GameRun.servers.units.get(GameRun.account.id);
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        GameRun.until(() -> unit.emotion == GameEnumTables.table80()[2]);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(5, null, grid), 5, 5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(4, a.hotkeyBar.hotkeys.get(0).type);
        a.hotkeyBar.hotkeys.get(0).rootLayout.performClick();
        GameRun.until(() -> unit.emotion == GameEnumTables.table80()[5]);
    }
}
