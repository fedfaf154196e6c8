package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class TradeTest {
    @After
    public void stop() {
        GameRun.stop();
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
        abilities.button06.performClick();
        TradeActivity trade = a.hotkeyBar.tradeActivity;
        GameRun.until(() -> trade.isOpen());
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
        GameRun.abilitiesFor(a, GameRun.servers.others.get(0).accountId).button06.performClick();
        TradeActivity trade = a.hotkeyBar.tradeActivity;
        GameRun.until(() -> trade.isOpen());
        int gold = AppContext.player.actor.gold;
        trade.amountInput.setText("501");
        trade.button1.performClick();
        MessageView chat = a.hotkeyBar.messageView;
        GameRun.until(() -> chat.lines.toString().contains("Failed to add item to trade"));
        assertEquals(gold, AppContext.player.actor.gold);
    }
}
