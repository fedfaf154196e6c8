package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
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

import standin.GameServers;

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
        assertEquals(3, ((InventoryItemView) a.hotkeyBar.storageWindow.gridView.getAdapter().getItem(0)).item.count);
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.count == 7);
        assertEquals(3, GameRun.character.storage.get(0).amount);
    }

    /**
     * Job 29: the stored potions are named in the storage window; a tap takes the amount asked to
     * the inventory, the long-press menu takes one to the cart; Back closes the storage at the
     * server, whose answer clears the list the client kept.
     */
    @Test
    public void takeOutToInventoryAndCart() throws Exception {
        GameRun.servers();
        GameRun.character.cart = new java.util.ArrayList<>();
        GameRun.character.storage.add(new GameServers.Item(0, 502, 0, 5, 0, 0));
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_chat).performClick();
        ChatTest.enter(a.findViewById(R.id.edittext_chat), "@storage");
        GridView grid = a.hotkeyBar.storageWindow.gridView;
        GameRun.until(() -> a.hotkeyBar.storageWindow.isShowing() && grid.getAdapter().getCount() == 1);
        assertEquals("Orange Potion", InventoryTest.name(grid, 0));
        InventoryItemView potions = (InventoryItemView) grid.getAdapter().getItem(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        potions.popup.input.setText("2");
        potions.popup.okButton.performClick();
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.count == 3);
        assertEquals(7, GameRun.character.item(1).amount);

        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Move to cart", shadowOf(menu).getItems()[1].toString());
        shadowOf(menu).clickOnItem(1);
        InventoryItemView rest = (InventoryItemView) grid.getAdapter().getItem(0);
        rest.popup.input.setText("1");
        rest.popup.okButton.performClick();
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.count == 2);
        assertEquals(2, GameRun.character.storage.get(0).amount);
        assertEquals(1, GameRun.character.cart.get(0).amount);

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        GameRun.until(() -> AppContext.session.player.storageItems.isEmpty());
        assertTrue(!a.hotkeyBar.storageWindow.isShowing());
        assertTrue(!GameRun.servers.units.get(GameRun.account.id).conn.storageOpen);
    }
}
