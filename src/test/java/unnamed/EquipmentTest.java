package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;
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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 27: the equip button shows what the character wears, and only that. */
    @Test
    public void equipButtonShowsWornItems() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_equip).performClick();
        GameRun.idle();
        assertTrue(a.hotkeyBar.equipPanel.isShowing());
        GridView grid = a.hotkeyBar.equipmentScreen.gridView;
        long worn = GameRun.character.items.stream().filter(i -> i.equip != 0).count();
        assertEquals(1, worn);
        assertEquals(worn, grid.getAdapter().getCount());
        a.findViewById(R.id.imageview_equip).performClick();
        assertTrue(!a.hotkeyBar.equipPanel.isShowing());
    }

    /**
     * Jobs 26, 27: a tap on the knife in the equipment window takes it off; the Equip entry of its
     * item menu on the inventory's Equip tab puts it back on where it can be worn.
     */
    @Test
    public void takeOffAndEquipFromItemMenu() throws Exception {
        c_main_activity a = GameRun.enter();
        GameServers.Item knife = GameRun.character.item(2);
        a.findViewById(R.id.imageview_equip).performClick();
        GameRun.idle();
        GridView worn = a.hotkeyBar.equipmentScreen.gridView;
        worn.performItemClick(worn.getAdapter().getView(0, null, worn), 0, 0);
        GameRun.until(() -> knife.equip == 0 && AppContext.session.player.items.get(2).wornLocation == 0);
        assertEquals(0, worn.getAdapter().getCount());
        a.findViewById(R.id.imageview_equip).performClick();

        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        ((ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1201, ((InventoryItemView) grid.getAdapter().getItem(0)).item.itemId);
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView choices = menu.getListView();
        assertEquals("Equip", String.valueOf(choices.getAdapter().getItem(0)));
        shadowOf(menu).clickOnItem(0);
        GameRun.until(() -> knife.equip == knife.wearable && AppContext.session.player.items.get(2).wornLocation == knife.wearable);
        a.findViewById(R.id.imageview_inventory).performClick();
        a.findViewById(R.id.imageview_equip).performClick();
        GameRun.idle();
        assertEquals(1, worn.getAdapter().getCount());
    }

    /** Job 27: the equipment window's Costume button lists what is worn on the costume locations. */
    @Test
    public void costumeButtonShowsWornCostumes() throws Exception {
        GameRun.servers();
        GameRun.character.items.add(new GameServers.Item(GameRun.character.items.size(), 5001, 4, 1, 0x400, 0x400));
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_equip).performClick();
        GameRun.idle();
        a.hotkeyBar.costumeScreen.equipButton.performClick();
        long costumes = GameRun.character.items.stream().filter(i -> (i.equip & 0x3C00) != 0).count();
        assertEquals(1, costumes);
        assertEquals(costumes, a.hotkeyBar.equipmentScreen.gridView.getAdapter().getCount());
    }
}
