package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Options;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** The tab button of the inventory window with this label. */
    static Button tab(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof Button && label.equals(((Button) v).getText().toString())) return (Button) v;
            if (v instanceof ViewGroup) {
                Button found = tab((ViewGroup) v, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The labels of the item menu a long press on the first inventory item opens. */
    static ListView itemMenu(c_main_activity a) throws Exception {
        a.findViewById(R.id.imageview_inventory).performClick();
        GameRun.idle();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        return ShadowAlertDialog.getLatestAlertDialog().getListView();
    }

    /** Without a cart the item menu offers no move to it. */
    @Test
    public void noCartNoMove() throws Exception {
        ListView choices = itemMenu(GameRun.enter());
        for (int i = 0; i < choices.getAdapter().getCount(); i++)
            assertNotEquals("Move to cart", String.valueOf(choices.getAdapter().getItem(i)));
    }

    /**
     * Job 28: the potions moved to the cart from the item menu leave the inventory and show in the
     * cart window the Cart tab opens, with its count line; a tap there brings them back, and the
     * open cart window shows them gone.
     */
    @Test
    public void moveToCartAndBack() throws Exception {
        GameRun.servers();
        GameRun.character.cart = new java.util.ArrayList<>();
        c_main_activity a = GameRun.enter();
        ListView choices = itemMenu(a);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = a.hotkeyBar.inventoryPage.gridView;
        int move = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++)
            if ("Move to cart".equals(String.valueOf(choices.getAdapter().getItem(i)))) move = i;
        shadowOf(menu).clickOnItem(move);
        GameRun.idle();
        ((InventoryItemView) grid.getAdapter().getItem(0)).popup.okButton.performClick();
        GameRun.until(() -> ((InventoryItemView) grid.getAdapter().getItem(0)).item.itemId != 501);
        assertNull(GameRun.character.item(0));

        tab((ViewGroup) a.hotkeyBar.inventory.view, "Cart").performClick();
        CartScreen cart = a.hotkeyBar.cartScreen;
        assertTrue(cart.isShowing());
        GridView cartGrid = cart.page.gridView;
        assertEquals(1, cartGrid.getAdapter().getCount());
        InventoryItemView potions = (InventoryItemView) cartGrid.getAdapter().getItem(0);
        assertEquals("Red Potion", InventoryTest.name(cartGrid, 0));
        assertEquals(10, potions.item.count);
        assertTrue(cart.page.summaryView.getText().toString(), cart.page.summaryView.getText().toString().contains("1 / 100"));
        assertEquals(10, GameRun.character.cart.get(0).amount);

        cartGrid.performItemClick(cartGrid.getAdapter().getView(0, null, cartGrid), 0, 0);
        GameRun.idle();
        potions.popup.okButton.performClick();
        GameRun.until(() -> GameRun.character.cart.isEmpty() && AppContext.session.cart.items.isEmpty());
        GameRun.until(() -> cartGrid.getAdapter().getCount() == 0);
        assertEquals(10, GameRun.character.item(0).amount);
    }

    /** Whether the last frame handed this state to the renderer, at its place. */
    static boolean drawn(JoystickGLView view, SteeringState state) {
        for (RenderBufferSet b : view.renderer.world.buffers)
            if (b.owner == state && b.coords[0] == state.position.x && b.coords[2] == state.position.z) return true;
        return false;
    }

    /**
     * Jobs 28 and 22: the player, who enters with his cart, has it behind him on the map, and so
     * has the stand-in's trader, who had his on before: each frame keeps the player's cart at most
     * 5 behind him as he walks, and hands both carts to the renderer; the Abilities window's status
     * button takes it off, and it leaves the map. The trader, a super novice, has that class's
     * cart; a hidden owner's (option 0x02) cart is not drawn.
     */
    @Test
    public void cartTrailsItsOwner() throws Exception {
        GameRun.servers();
        GameRun.character.cart = new java.util.ArrayList<>();
        int trader = GameRun.servers.others.get(0).accountId;
        GameRun.servers.others.get(0).job = ImageKey.SUPER_NOVICE.id;
        Options.set(GameRun.servers.units.get(trader).conn, 0x08);
        c_main_activity a = GameRun.enter();
        MapController map = AppContext.battle.mapController;
        MapActorView me = map.interaction;
        MapActorView other = AppContext.battle.findActor(trader);
        GameRun.until(() -> me.cart != null && map.steering.contains(me.cart) && map.steering.contains(other.cart));
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        float cartX = me.cart.position.x;
        float h = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + view.getWidth() / 3f, h, 0));
        GameRun.until(() -> AppContext.session.player.moveState != null);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10 + view.getWidth() / 3f, h, 0));
        GameRun.until(() -> {
            view.renderer.update();
            return AppContext.session.player.moveState == null;
        });
        view.renderer.update();
        assertTrue(me.cart.position.x - cartX > 5f);
        assertTrue(new Vector3(me.position).subtract(me.cart.position).length() <= 5.01f);
        assertTrue(drawn(view, me.cart));
        assertTrue(drawn(view, other.cart));
        assertEquals("이팩트\\슈노손수레", other.cart.unit.effect.name);

        GameRun.abilitiesFor(a, trader).button13.performClick();
        GameRun.until(() -> me.cartType == 0);
        view.renderer.update();
        assertTrue(!map.steering.contains(me.cart));
        assertTrue(!drawn(view, me.cart));

        ItemCardEffect shown = other.cart;
        Options.set(GameRun.servers.units.get(trader).conn, 0);
        Options.set(GameRun.servers.units.get(trader).conn, 0x0A);
        GameRun.until(() -> other.cart != shown && map.steering.contains(other.cart));
        view.renderer.update();
        assertTrue(!drawn(view, other.cart));
    }
}
