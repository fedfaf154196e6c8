package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
     * each of its goods at the market's price; the client has no request that buys from it.
     */
    @Test
    public void marketShowsItsGoods() throws Exception {
        c_main_activity a = GameRun.enter();
        AppContext.connection.send(new PacketBuilder(Shop.MARKET, 10));
        BuySellDialog window = a.hotkeyBar.shop.window;
        GameRun.until(() -> a.hotkeyBar.backStack.contains(window));
        ListView list = window.listView;
        assertEquals(Shop.MARKET_GOODS.length, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(true, ((TextView) row.findViewById(R.id.textView1)).getText().toString().endsWith(" 120z"));
        assertEquals(501, a.hotkeyBar.shop.items[0].id);
        assertEquals(20, a.hotkeyBar.shop.items[0].y);
    }
}
