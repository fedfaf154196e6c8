package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Battle;
import standin.Npcs;

/** Job 23: a tap on a monster attacks it; its hits and its death come back from the map server. */
@RunWith(RobolectricTestRunner.class)
public class AttackTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Taps the unit where it shows on the screen. */
    static void tap(c_main_activity a, int id) throws Exception {
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        Vector2 at = AppContext.battle.projectToScreen(AppContext.battle.findHandler(id).position);
        float x = at.x, y = view.getHeight() - at.y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        GameRun.idle();
    }

    /**
     * The Slime is tapped until the stand-in has it dead: each hit shows its damage, worked out from
     * the character's stats; the dead monster fades and leaves the client's units.
     */
    @Test
    public void tapsKillTheMonster() throws Exception {
        c_main_activity a = GameRun.enter();
        GameRun.until(() -> AppContext.battle.findHandler(Npcs.MONSTER) != null);
        Npcs npcs = GameRun.servers.units.get(GameRun.account.id).conn.npcs;
        int damage = Battle.damage(GameRun.character);
        for (int hp = npcs.monsterHp; hp > 0; hp -= damage) {
            tap(a, Npcs.MONSTER);
            final int left = Math.max(0, hp - damage);
            GameRun.until(() -> npcs.monsterHp == left);
        }
        GameRun.until(() -> AppContext.world.findActor(Npcs.MONSTER).isDead());
        assertEquals(damage, AppContext.world.effects.getLast().value);
        GameRun.until(() -> {
            a.glView.renderer.update();
            return AppContext.battle.findHandler(Npcs.MONSTER) == null;
        });
        assertNull(AppContext.world.findActor(Npcs.MONSTER));
    }
}
