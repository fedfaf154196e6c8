package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Shop;

@RunWith(RobolectricTestRunner.class)
public class NpcMarketTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 43, the NPC market: talked to, the market's list (0x9D5) opens its window with a row for
     * each of its goods at the market's price, and its picture. Amounts picked (a row tapped, the
     * amount typed, Amount) are bought with Buy (0x9D6): 20 Red Potions, 600 zeny of the 500, are
     * refused; 3 Red and 2 Orange Potions take 330 zeny and join the inventory, and the stock the
     * rows show drops by them (0x9D7).
     */
    @Test
    public void buyTwoGoodsInChosenAmounts() throws Exception {
        c_main_activity a = GameRun.enter();
        AppContext.connection.send(new PacketBuilder(Shop.MARKET, 10));
        ArrayHelper market = a.hotkeyBar.shop;
        GameRun.until(() -> a.hotkeyBar.backStack.contains(market.window));
        ListView list = market.listView;
        assertEquals(Shop.MARKET_GOODS.length, list.getAdapter().getCount());
        assertEquals(true, text(list, 1).endsWith(" 120z, 5 in stock"));
        Slot2 orange = ((NpcShopAdapter) list.getAdapter()).entries[1];
        GameRun.until(() -> orange.bitmap != null && orange.imageView.getDrawable() != null);

        pick(market, 0, "20");
        market.window.confirmButton.performClick();
        pick(market, 0, "3");
        pick(market, 1, "2");
        assertEquals(true, text(list, 1).endsWith(" 120z, 5 in stock x 2"));
        assertEquals("Buy", market.window.confirmButton.getText().toString());
        market.window.confirmButton.performClick();
        GameRun.until(() -> AppContext.world.player.itemsById.get(1).count == 7);
        assertEquals(13, AppContext.world.player.itemsById.get(0).count);
        assertEquals(170, GameRun.character.zeny);
        assertEquals(13, GameRun.character.item(0).amount);
        GameRun.until(() -> text(list, 1).endsWith(" 120z, 3 in stock"));
        assertEquals(true, text(list, 0).endsWith(", 17 in stock"));
    }

    /** The text of the market's row. */
    static String text(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.textView1)).getText().toString();
    }

    /** Taps the market's row, types the amount into the field and presses Amount beside it. */
    static void pick(ArrayHelper market, int row, String amount) {
        NpcShopTest.tap(market.listView, row);
        market.input.setText(amount);
        ViewGroup buttons = (ViewGroup) market.input.getParent();
        Button button = (Button) buttons.getChildAt(buttons.indexOfChild(market.input) + 1);
        assertEquals("Amount", button.getText().toString());
        button.performClick();
    }
}
