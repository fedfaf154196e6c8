package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;
import standin.Stores;

@RunWith(RobolectricTestRunner.class)
public class BuyingStoreSaleTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 41, the seller's side: the Trader's buying store wants five Red Potions at 40 zeny. A tap
     * on its signboard opens the store's window, a tap on the player's potions puts one in the
     * selection at the store's price, and Sell sells it: the potion goes to the Trader (who had ten), the 40 zeny to the player, and
     * the store's limit and wanted amount go down.
     */
    @Test
    public void onePotionSoldToTheTradersStore() throws Exception {
        Stores.Shop store = new Stores.Shop("Potions wanted", true, 300);
        store.items.add(new int[] {501, 5, 40});
        AutoBuyShopActivity window = open(store);
        ListView own = window.allList;
        own.performItemClick(own.getAdapter().getView(0, null, own), 0, 0);
        View chosen = window.sellList.getAdapter().getView(0, null, window.sellList);
        assertTrue(((TextView) chosen.findViewById(R.id.text_view_price)).getText().toString().endsWith("40"));
        window.root.findViewById(R.id.button1).performClick();

        GameRun.until(() -> GameRun.character.zeny == 540);
        assertEquals(9, GameRun.character.item(0).amount);
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        assertEquals(501, trader.item(0).itemId);
        assertEquals(11, trader.item(0).amount);
        assertEquals(260, store.limit);
        assertEquals(4, store.items.get(0)[1]);
        GameRun.until(() -> AppContext.player.actorState.gold == 540);
    }

    /**
     * Two items picked one after the other: each keeps its own amount, and the store's limit is
     * counted once for what was picked before. The store wants Red Potions at 40 and Orange Potions
     * at 30 with a limit of 100; one of each sells for 70.
     */
    @Test
    public void twoItemsSoldWithinTheLimit() throws Exception {
        Stores.Shop store = new Stores.Shop("Potions wanted", true, 100);
        store.items.add(new int[] {501, 5, 40});
        store.items.add(new int[] {502, 5, 30});
        AutoBuyShopActivity window = open(store);
        ListView own = window.allList;
        for (int row = 0; row < 2; row++) own.performItemClick(own.getAdapter().getView(row, null, own), row, 0);
        window.root.findViewById(R.id.button1).performClick();

        GameRun.until(() -> GameRun.character.zeny == 570);
        assertEquals(9, GameRun.character.item(0).amount);
        assertEquals(4, GameRun.character.item(1).amount);
        assertEquals(30, store.limit);
    }

    /** The Trader runs the given buying store; the player enters and taps its signboard: its window. */
    static AutoBuyShopActivity open(Stores.Shop store) throws Exception {
        GameServers.CharInfo trader = GameRun.servers().others.get(0);
        GameRun.servers.stores.shops.put(trader.id, store);
        c_main_activity a = GameRun.enter();
        GameRun.until(() -> AppContext.battleView.find(trader.accountId) != null
                && AppContext.battleView.find(trader.accountId).overhead != null);
        AppContext.battleView.find(trader.accountId).overhead.layout.performClick();
        AutoBuyShopActivity window = a.hotkeyBar.autoBuyActivity;
        GameRun.until(window::isOpen);
        return window;
    }
}
