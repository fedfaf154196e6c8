package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HotkeyTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 45: a potion put on a hotkey from the item menu uses it, and the hotkey is back after a
     * restart; used there, the attack button's long press clears it.
     */
    @Test
    public void itemHotkeyUsesItSurvivesRestartAndIsCleared() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = menu.getListView();
        int hotkey = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++)
            if ("Add to hotkeys".equals(String.valueOf(choices.getAdapter().getItem(i)))) hotkey = i;
        assertTrue(hotkey >= 0);
        shadowOf(menu).clickOnItem(hotkey);
        GameRun.idle();
        assertEquals(1, a.hotkeyBar.hotkeys.size());
        Hotkey key = a.hotkeyBar.hotkeys.get(0);
        assertEquals(501, key.itemId);
        key.rootLayout.performClick();
        GameRun.until(() -> GameRun.character.item(0).amount == 9);

        a.finish();
        c_main_activity b = GameRun.enter();
        assertEquals(1, b.hotkeyBar.hotkeys.size());
        assertEquals(501, b.hotkeyBar.hotkeys.get(0).itemId);
        b.hotkeyBar.hotkeys.get(0).rootLayout.performClick();
        b.hotkeyBar.getMenuButton().performLongClick();
        AlertDialog clear = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear hotkey", String.valueOf(clear.getListView().getAdapter().getItem(0)));
        shadowOf(clear).clickOnItem(0);
        assertEquals(0, b.hotkeyBar.hotkeys.size());
    }
}
