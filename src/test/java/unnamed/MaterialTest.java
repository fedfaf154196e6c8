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
     * material window with the player's Star Crumbs and Flame Hearts (the extras a forge takes:
     * Star Crumb and the elemental stones 994-997), and both picked there go with the item (0x18E)
     * when confirmed.
     */
    @Test
    public void chosenMaterialIsSent() throws Exception {
        GameRun.servers();
        GameRun.character.items.add(new GameServers.Item(4, 1000, 3, 5, 0, 0));
        GameRun.character.items.add(new GameServers.Item(5, 994, 3, 4, 0, 0));
        c_main_activity a = GameRun.enter();
        Crafting.offer(GameRun.servers.units.get(GameRun.account.id).conn, 1101, 1201);
        ListPanel offers = a.hotkeyBar.listPanel;
        GameRun.until(() -> offers.listView.getAdapter() != null && offers.listView.getAdapter().getCount() == 2);
        offers.listView.performItemClick(null, 0, 0);
        MaterialSelectFragment materials = a.hotkeyBar.materialFragment;
        GameRun.until(materials::isOpen);
        assertEquals(2, materials.listView.getAdapter().getCount());
        materials.listView.performItemClick(null, 0, 0);
        materials.listView.performItemClick(null, 1, 1);
        materials.rootView.findViewById(R.id.btn_ok).performClick();
        GameRun.until(() -> !Crafting.requests.isEmpty());
        Crafting.Request made = Crafting.requests.get(Crafting.requests.size() - 1);
        assertEquals(1101, made.itemId);
        assertEquals(1000, made.materials[0]);
        assertEquals(994, made.materials[1]);
        assertEquals(0, made.materials[2]);
    }
}
