package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the map server's accept loads the map (RSW, GND, GAT from the GRF) and puts the player on it. */
@RunWith(RobolectricTestRunner.class)
public class MapLoadTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    @Test
    public void acceptLoadsTheMapAndPlacesThePlayer() throws Exception {
        MapRun.enter(30, 20);
        MapLoader map = AppContext.battle.mapLoader;
        assertEquals("field01", map.mapName);
        // 32 x 32 ground cubes in chunks of 8 x 8, one texture packed
        assertEquals(32, map.tileRenderer.width);
        assertEquals(16, map.tileRenderer.chunks.length);
        assertNotNull(map.tileRenderer.texturePacker.getEntry("ground.bmp"));
        assertEquals(64, map.gatData.width);
        ActorState player = AppContext.session.player;
        assertEquals(30, player.x);
        assertEquals(20, player.y);
        assertSame(player, AppContext.battle.controller.units.get(player.id).actor);
        assertSame(AppContext.battle.controller.interaction, AppContext.battle.controller.units.get(player.id));
    }

    @Test
    public void gatCellTypesDecideWalking() throws Exception {
        MapRun.enter(32, 32);
        GatMap gat = AppContext.battle.mapLoader.gatData;
        // the stand-in map's edge is type 1, its inside type 0
        assertTrue(gat.checkCell(1, 1, 1, -1, -1));
        assertFalse(gat.checkCell(0, 5, 1, -1, -1));
        assertFalse(gat.checkCell(64, 5, 1, -1, -1));
        for (byte type : new byte[] {0, 2, 3, 4, 6}) {
            gat.types[gat.indexOf(5, 5)] = type;
            assertTrue("type " + type, gat.checkCell(5, 5, 1, -1, -1));
        }
        for (byte type : new byte[] {1, 5}) {
            gat.types[gat.indexOf(5, 5)] = type;
            assertFalse("type " + type, gat.checkCell(5, 5, 1, -1, -1));
        }
    }

    /**
     * "@warp indoor01" said in chat moves the player to that map on the same map server, "@warp
     * field01 2" back to field01 on the second map server: each time the client connects there
     * and loads the map behind its loading screen.
     */
    @Test
    public void warpsLoadTheNewMap() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_chat).performClick();
        warp(a, "@warp indoor01", "indoor01");
        assertEquals(GameRun.servers.mapPort, AppContext.state.current.mode);
        warp(a, "@warp field01 2", "field01");
        assertEquals(GameRun.servers.mapPort2, AppContext.state.current.mode);
        assertEquals(GameRun.servers.startX, AppContext.session.player.x);
    }

    /**
     * Says the warp in chat and waits for the map's game screen, the loading screen seen on the way
     * (as it is put on screen: it may be gone again between two looks).
     */
    static void warp(c_main_activity a, String command, String map) throws Exception {
        boolean[] loading = new boolean[1];
        ((ViewGroup) a.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                loading[0] |= child.findViewById(R.id.progressbar) != null;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ChatTest.enter(a.findViewById(R.id.edittext_chat), command);
        GameRun.until(() -> loading[0] && a.findViewById(R.id.joystickView) != null && AppContext.net.ready
                && map.equals(AppContext.battle.mapLoader.mapName));
    }

    @Test
    public void loadingScreenShowsATipAndTheBar() throws Exception {
        c_main_activity a = MapRun.start();
        ReadyFlags flags = new ReadyFlags();
        a.runOnUiThread(new LoadingScreenRunnable(flags, null));
        MapRun.idle();
        String tip = ((TextView) a.findViewById(R.id.textView1)).getText().toString();
        String tips = a.readText(R.raw.tips);
        assertTrue(tip, Arrays.asList(tips.split("\r?\n")).contains(tip));
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.progressbar)).getMax());
        assertTrue(flags.ready[0]);
    }
}
