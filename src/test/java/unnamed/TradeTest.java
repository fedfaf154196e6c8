package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** The Abilities window's trade button pressed: the trade window, once it is open. */
    static TradeActivity trade(c_main_activity a, DebugTrace abilities) throws Exception {
        abilities.button06.performClick();
        TradeActivity trade = a.hotkeyBar.tradeActivity;
        GameRun.until(() -> trade.isOpen());
        return trade;
    }

    /**
     * The stand-in's Trader selected, the Abilities window's trade button: the trade window opens;
     * 100 zeny offered and locked (Ok), then Trade: the zeny goes to the Trader and the window shuts.
     */
    @Test
    public void zenyGoesToTheTrader() throws Exception {
        c_main_activity a = GameRun.enter();
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        DebugTrace abilities = GameRun.abilitiesFor(a, trader.accountId);
        assertTrue(abilities.isOpen());
        assertEquals("Trader", abilities.textView1.getText().toString());
        TradeActivity trade = trade(a, abilities);
        trade.amountInput.setText("100");
        trade.button1.performClick();
        GameRun.until(() -> trade.button1.isEnabled() && "Trade".equals(trade.button1.getText().toString()));
        trade.button1.performClick();
        GameRun.until(() -> !trade.isOpen());
        assertEquals(400, GameRun.character.zeny);
        assertEquals(600, trader.zeny);
    }

    /** An offer of more zeny than the player has is refused: the chat tells so and nothing goes. */
    @Test
    public void zenyBeyondThePurseIsRefused() throws Exception {
        c_main_activity a = GameRun.enter();
        TradeActivity trade = trade(a, GameRun.abilitiesFor(a, GameRun.servers.others.get(0).accountId));
        int gold = AppContext.player.actor.gold;
        trade.amountInput.setText("501");
        trade.button1.performClick();
        MessageView chat = a.hotkeyBar.messageView;
        GameRun.until(() -> chat.lines.toString().contains("Failed to add item to trade"));
        assertEquals(gold, AppContext.player.actor.gold);
    }

    /**
     * Job 39: three of the ten potions (amount asked) and the five-stack of item 502 (one tap on
     * Ok) go into the trade from the item menu's "Add to trade", with 50 zeny; Ok then Trade
     * moves all three to the Trader and out of the inventory.
     */
    @Test
    public void itemsAndZenyGoToTheTrader() throws Exception {
        c_main_activity a = GameRun.enter();
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        TradeActivity trade = trade(a, GameRun.abilitiesFor(a, trader.accountId));
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        for (int id : new int[] {501, 502}) {
            int at = 0;
            while (((InventoryItemView) grid.getAdapter().getItem(at)).item.itemId != id) at++;
            InventoryItemView row = (InventoryItemView) grid.getAdapter().getItem(at);
            grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(at, null, grid), at, 0);
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf("Add to trade"));
            if (id == 501) row.popup.input.setText("3");
            row.popup.okButton.performClick();
            GameRun.until(() -> trade.getItems(false) != null && trade.getItems(false).size() == (id == 501 ? 1 : 2));
        }
        trade.amountInput.setText("50");
        trade.button1.performClick();
        GameRun.until(() -> trade.button1.isEnabled() && "Trade".equals(trade.button1.getText().toString()));
        trade.button1.performClick();
        GameRun.until(() -> !trade.isOpen());
        assertEquals(450, GameRun.character.zeny);
        assertEquals(7, GameRun.character.item(0).amount);
        assertNull(GameRun.character.item(1));
        assertEquals(7, AppContext.player.actor.items.get(0).count);
        assertNull(AppContext.player.actor.items.get(1));
        assertEquals(550, trader.zeny);
        // the Trader started with the same ten potions and five of item 502
        assertEquals(13, trader.items.stream().filter(i -> i.itemId == 501).mapToInt(i -> i.amount).sum());
        assertEquals(10, trader.items.stream().filter(i -> i.itemId == 502).mapToInt(i -> i.amount).sum());
    }
}
