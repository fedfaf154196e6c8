package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServers;
import standin.Stores;

@RunWith(RobolectricTestRunner.class)
public class BuyingStoreTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 41: Open Buying Store, put on a hotkey from the skill window's level window, brings up
     * the store window at a tap on the hotkey; the Red Potion's item menu adds it,
     * the slot's buttons take its price (50) and amount (6), each in the popup titled so, the count field the zeny limit (400),
     * and the open button opens the store: the stand-in keeps it and its answer lists the potions
     * at that price in the window.
     */
    @Test
    public void potionStoreOpensWithLimit() throws Exception {
        GameRun.servers();
        GameRun.character.skills.add(new GameServers.Skill(Stores.BUYING_STORE, 4, 1, 30, 1, "Open Buying Store"));
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_skills).performClick();
        SkillsTest.row(a.hotkeyBar.skillsFragment, Stores.BUYING_STORE).performClick();
        a.hotkeyBar.actionHandler.view.findViewById(R.id.button2).performClick();
        for (Hotkey h : a.hotkeyBar.hotkeys) if (h.itemId == Stores.BUYING_STORE) h.rootLayout.performClick();
        VendingScreen store = a.hotkeyBar.vendingScreen;
        GameRun.until(store::isOpen);
        assertFalse(store.sellMode);

        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView bag = a.hotkeyBar.inventoryPage.gridView;
        bag.getOnItemLongClickListener().onItemLongClick(bag, bag.getAdapter().getView(0, null, bag), 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf("Add to autobuy list"));
        AutobuyItemAdapter slots = (AutobuyItemAdapter) store.listView.getAdapter();
        InventorySlot slot = slots.slots.get(0);
        assertEquals(501, slot.itemView.item.itemId);
        slots.getView(0, null, store.listView);
        slot.amountButton.performClick();
        assertEquals("Change item price", slot.popup.titleView.getText().toString());
        slot.popup.input.setText("50");
        slot.popup.okButton.performClick();
        slot.priceButton.performClick();
        assertEquals("Change item amount", slot.popup.titleView.getText().toString());
        slot.popup.input.setText("6");
        slot.popup.okButton.performClick();
        store.nameInput.setText("Potions wanted");
        store.countInput.setText("400");
        store.confirmButton.performClick();

        GameRun.until(() -> store.pending);
        Stores.Shop open = GameRun.servers.stores.shop(GameRun.character);
        assertEquals(400, open.limit);
        assertArrayEquals(new int[] {501, 6, 50}, open.items.get(0));
        assertEquals("You have successfully opened a buying store! ^^", ShadowToast.getTextOfLatestToast());
        InventorySlot shown = ((AutobuyItemAdapter) store.listView.getAdapter()).slots.get(0);
        assertEquals(6, shown.itemView.item.count);
        assertEquals(50, shown.buyAmount);
    }
}
