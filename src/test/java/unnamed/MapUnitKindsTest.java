package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Npcs;

/**
 * Job 22: the monster and the NPC the map server shows (0x7F8) stand on the map as units of their
 * kind, and a frame draws them as it does the players (GL calls do nothing under Robolectric; the
 * frame's data and the textures it asks for are what is checked).
 */
@RunWith(RobolectricTestRunner.class)
public class MapUnitKindsTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    @Test
    public void monsterAndNpcStandAsUnits() throws Exception {
        c_main_activity a = GameRun.enter();
        JoystickGLView view = a.glView;
        view.renderer.onSurfaceCreated(null, null);
        view.renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
        GameRun.until(() -> AppContext.battle.findHandler(Npcs.MONSTER) != null && AppContext.battle.findHandler(Npcs.GUIDE) != null);
        view.renderer.onDrawFrame(null);
        AudioHandler monster = AppContext.battle.findHandler(Npcs.MONSTER);
        AudioHandler npc = AppContext.battle.findHandler(Npcs.GUIDE);
        assertEquals(UnitType.MOB, monster.actor.type);
        assertEquals(UnitType.MOB, ((UnitSprites) monster.sprites).unitType);
        assertEquals(GameRun.servers.startX - 2, monster.actor.x);
        assertEquals(GameRun.servers.startY + 3, monster.actor.y);
        assertEquals(UnitType.NPC, npc.actor.type);
        assertEquals(UnitType.NPC, ((UnitSprites) npc.sprites).unitType);
        assertEquals(Npcs.GUIDE_NAME, npc.actor.name);
        // the frame drew the ground in view and the monster's sprite image, uploaded on first use
        assertTrue(view.renderer.world.sceneDraw.tileBank.count > 0);
        assertNotEquals(0, ((UnitSprites) monster.sprites).effect.frames[0].primary);
    }
}
