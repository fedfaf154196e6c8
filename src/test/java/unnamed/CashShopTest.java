package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashShopTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The HUD's cash shop button opens the shop with the account's points: none. A Concentration
     * Potion added to the basket is refused for lack of points, and the stand-in gives nothing;
     * the shop's notice tells where points are bought.
     */
    @Test
    public void purchaseRefusedWithoutPoints() throws Exception {
        c_main_activity a = GameRun.enter();
        MediaHelper shop = open(a);
        assertEquals(0, shop.cashPoints);
        pick(shop, 0, "1");
        shop.purchaseButton.performClick();
        assertEquals("Insufficient CP", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shop.getItems().length);
        assertEquals(2, GameRun.character.item(3).amount);
        // the window's Cash points button tells where they are bought
        shop.view.findViewById(R.id.button1).performClick();
        assertEquals("Cash points can be purchased from character selection screen",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** With 100 points given to the account, two Orange Potions are bought: 100 points for two potions. */
    @Test
    public void purchaseWithPoints() throws Exception {
        GameRun.servers();
        GameRun.account.cashPoints = 100;
        c_main_activity a = GameRun.enter();
        MediaHelper shop = open(a);
        pick(shop, 1, "2");
        shop.purchaseButton.performClick();
        assertEquals("Purchase", shop.purchaseButton.getText().toString());
        shop.purchaseButton.performClick();
        GameRun.until(() -> GameRun.account.cashPoints == 0 && shop.getItems().length == 0);
        assertEquals(7, GameRun.character.item(1).amount);
        GameRun.until(() -> AppContext.world.player.itemsById.get(1).count == 7);
        assertEquals(0, shop.cashPoints);
    }

    static MediaHelper open(c_main_activity a) throws Exception {
        a.findViewById(R.id.cashshop_button).performClick();
        GameRun.until(() -> a.hotkeyBar.mediaHelper != null && a.hotkeyBar.mediaHelper.isShowing());
        return a.hotkeyBar.mediaHelper;
    }

    /** Taps the shop's row and types the amount. */
    static void pick(MediaHelper shop, int row, String amount) {
        GridView grid = shop.grid;
        grid.performItemClick(grid.getAdapter().getView(row, null, grid), row, 0);
        shop.amountInput.setText(amount);
    }
}
