package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Shop;

@RunWith(RobolectricTestRunner.class)
public class NpcShopTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The merchant talked to, Buy: two taps on the Red Potion row and Buy take 100 zeny for two
     * potions; then Sell: one tap on the potions and Sell give back 25 zeny for one.
     */
    @Test
    public void buyTwoPotionsThenSellOne() throws Exception {
        c_main_activity a = GameRun.enter();
        BuySellDialog buy = open(a, 0);
        assertEquals("Buy", buy.confirmButton.getText().toString());
        tap(buy.listView, 0);
        tap(buy.listView, 0);
        buy.confirmButton.performClick();
        GameRun.until(() -> GameRun.character.zeny == 400);
        assertEquals(12, GameRun.character.item(0).amount);
        GameRun.until(() -> AppContext.player.actorState.gold == 400);
        assertEquals(12, AppContext.world.player.itemsById.get(0).count);

        BuySellDialog sell = open(a, 1);
        tap(sell.listView, 0);
        sell.confirmButton.performClick();
        GameRun.until(() -> GameRun.character.zeny == 425);
        assertEquals(11, GameRun.character.item(0).amount);
        GameRun.until(() -> AppContext.player.actorState.gold == 425);
        assertEquals(false, a.hotkeyBar.backStack.contains(sell));
    }

    /** Talks to the merchant and picks Buy (0) or Sell (1): the shop window that opens. */
    static BuySellDialog open(c_main_activity a, int deal) throws Exception {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppContext.connection.send(new PacketBuilder(Shop.MERCHANT, 10));
        GameRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(deal);
        GameRun.until(() -> !a.hotkeyBar.backStack.isEmpty() && a.hotkeyBar.backStack.peek() instanceof BuySellDialog);
        return (BuySellDialog) a.hotkeyBar.backStack.peek();
    }

    static void tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }
}
