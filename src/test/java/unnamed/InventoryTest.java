package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 26: the item button shows the carried items; tapping a potion uses it and its count drops. */
    @Test
    public void usingPotionLowersCount() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        assertTrue(a.hotkeyBar.inventory.isShowing());
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        InventoryItemView potion = (InventoryItemView) grid.getAdapter().getItem(0);
        assertEquals(501, potion.item.itemId);
        assertEquals(10, potion.item.count);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.count == 9);
        assertEquals(9, GameRun.character.item(0).amount);
        // the item menu's View shows the stack the menu is titled with in the item information window
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf("View"));
        assertTrue(a.hotkeyBar.initializer.isShowing());
        assertEquals(shadowOf(menu).getTitle().toString(), ((TextView) a.hotkeyBar.initializer.view).getText().toString());
    }

    /**
     * Jobs 26, 27: the items are named from the data folder's item tables, in the inventory, its
     * item menu and the equipment window: a potion, the worn knife with its slots, and a sword not
     * yet identified by its unidentified name.
     */
    @Test
    public void itemsAreNamed() throws Exception {
        GameRun.servers();
        GameServers.Item sword = new GameServers.Item(GameRun.character.items.size(), 1101, 4, 1, 2, 0);
        sword.identified = false;
        GameRun.character.items.add(sword);
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_equip).performClick();
        GameRun.idle();
        assertEquals("Knife [3]", a.hotkeyBar.equipmentScreen.gridView.getAdapter().getItem(0));
        a.findViewById(R.id.imageview_equip).performClick();
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        assertEquals("Red Potion", name(grid, 0));
        ((ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("Blade", name(grid, 0));
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals("Blade", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** The name a row of an item grid shows. */
    static String name(GridView grid, int row) {
        return ((TextView) grid.getAdapter().getView(row, null, grid).findViewById(R.id.text_view_name)).getText().toString();
    }

    /** Job 26: Drop in a potion's item menu, for an amount of 1, lowers its count and lays it on the ground. */
    @Test
    public void droppingPotionLowersCount() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        InventoryItemView potion = (InventoryItemView) grid.getAdapter().getItem(0);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf("Drop"));
        GameRun.idle();
        potion.popup.input.setText("1");
        potion.popup.okButton.performClick();
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.count == 9);
        assertEquals(9, GameRun.character.item(0).amount);
        GameRun.until(() -> AppContext.world.actors.values().stream().anyMatch(u -> u instanceof ItemMenuItem));
        assertNotNull("the connection stays up", AppContext.connection.link);
    }
}
