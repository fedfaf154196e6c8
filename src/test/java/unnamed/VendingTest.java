package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GameServers;
import standin.Stores;

@RunWith(RobolectricTestRunner.class)
public class VendingTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 40: the Vending skill, used from the skill window's level window, opens the shop window;
     * a tap on the knife in the cart page puts it
     * in the first slot (and takes it out of the cart), its price is typed on the slot's button,
     * and the open button opens the shop: the stand-in keeps it with the knife at that price.
     */
    @Test
    public void cartKnifeGoesOnSale() throws Exception {
        GameRun.servers().stores.cart(GameRun.character).add(new GameServers.Item(0, 1201, 4, 1, 2, 0));
        GameRun.character.skills.add(new GameServers.Skill(Stores.VENDING, 4, 3, 30, 1, "Vending"));
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_skills).performClick();
        SkillsTest.row(a.hotkeyBar.skillsFragment, Stores.VENDING).performClick();
        a.hotkeyBar.actionHandler.view.findViewById(R.id.button1).performClick();
        VendingScreen shop = a.hotkeyBar.vendingScreen;
        GameRun.until(() -> shop.isOpen() && AppContext.session.cart != null);
        assertTrue(shop.sellMode);

        GridView cart = new CartPagerFragment().gridView;
        cart.performItemClick(cart.getAdapter().getView(0, null, cart), 0, 0);
        assertTrue(AppContext.session.cart.items.isEmpty());
        AutobuyItemAdapter slots = (AutobuyItemAdapter) shop.listView.getAdapter();
        InventorySlot slot = slots.slots.get(0);
        assertEquals(1201, slot.itemView.item.itemId);
        slots.getView(0, null, shop.listView);
        slot.amountButton.performClick();
        slot.popup.input.setText("1500");
        slot.popup.okButton.performClick();
        shop.nameInput.setText("Sharp knives");
        shop.confirmButton.performClick();

        GameRun.until(() -> GameRun.servers.stores.shop(GameRun.character) != null);
        Stores.Shop open = GameRun.servers.stores.shop(GameRun.character);
        assertEquals("Sharp knives", open.title);
        assertArrayEquals(new int[] {0, 1, 1500}, open.items.get(0));
    }

    /** A vending shop sells from the cart only: a tap on a bag item says so and fills no slot. */
    @Test
    public void bagItemIsRefused() throws Exception {
        c_main_activity a = GameRun.enter();
        AppContext.connection.send(new PoolEntry(Stores.VENDING, 1, GameRun.character.accountId));
        VendingScreen shop = a.hotkeyBar.vendingScreen;
        GameRun.until(shop::isOpen);
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView bag = a.hotkeyBar.inventoryPage.gridView;
        bag.performItemClick(bag.getAdapter().getView(0, null, bag), 0, 0);
        assertEquals("Can add to vending list only from Cart", ShadowToast.getTextOfLatestToast());
        assertNull(((AutobuyItemAdapter) shop.listView.getAdapter()).slots.get(0).itemView.item);
        assertEquals(10, GameRun.character.item(0).amount);
    }
}
