package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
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
public class StorageTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 29: the server opens the storage with the inventory; an amount of a potion moved there leaves the inventory. */
    @Test
    public void moveAmountToStorage() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_chat).performClick();
        ChatTest.enter(a.findViewById(R.id.edittext_chat), "@storage");
        GameRun.until(() -> a.hotkeyBar.storageWindow.isShowing());
        assertTrue(a.hotkeyBar.inventory.isShowing());
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = menu.getListView();
        int move = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++)
            if ("Move to storage".equals(String.valueOf(choices.getAdapter().getItem(i)))) move = i;
        shadowOf(menu).clickOnItem(move);
        GameRun.idle();
        AmountPopup popup = ((InventoryItemView) grid.getAdapter().getItem(0)).popup;
        assertEquals("10", popup.getText());
        popup.input.setText("3");
        popup.okButton.performClick();
        GameRun.until(() -> a.hotkeyBar.storageWindow.gridView.getAdapter().getCount() == 1);
        assertTrue(String.valueOf(a.hotkeyBar.storageWindow.gridView.getAdapter().getItem(0)).endsWith(" x 3"));
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.count == 7);
        assertEquals(3, GameRun.character.storage.get(0).amount);
    }
}
