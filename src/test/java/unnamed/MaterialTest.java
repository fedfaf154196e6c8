package unnamed;

import static org.junit.Assert.assertEquals;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Crafting;
import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class MaterialTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The server offers two items to make (0x18D): the list shows them; the first picked opens the
     * material window with the player's Star Crumbs, and the one picked there goes with the item
     * (0x18E) when confirmed.
     */
    @Test
    public void chosenMaterialIsSent() throws Exception {
        GameRun.servers();
        GameRun.character.items.add(new GameServers.Item(4, 1000, 3, 5, 0, 0));
        c_main_activity a = GameRun.enter();
        Crafting.offer(GameRun.servers.units.get(GameRun.account.id).conn, 1101, 1201);
        ListPanel offers = a.hotkeyBar.listPanel;
        GameRun.until(() -> offers.listView.getAdapter() != null && offers.listView.getAdapter().getCount() == 2);
        offers.listView.performItemClick(null, 0, 0);
        MaterialSelectFragment materials = a.hotkeyBar.materialFragment;
        GameRun.until(materials::isOpen);
        assertEquals(1, materials.listView.getAdapter().getCount());
        materials.listView.performItemClick(null, 0, 0);
        materials.rootView.findViewById(R.id.btn_ok).performClick();
        GameRun.until(() -> !Crafting.requests.isEmpty());
        Crafting.Request made = Crafting.requests.get(Crafting.requests.size() - 1);
        assertEquals(1101, made.itemId);
        assertEquals(1000, made.materials[0]);
        assertEquals(0, made.materials[1]);
    }
}
