package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;

/**
 * Job 23: another player the map server shows is selected by a tap on it, and its walk (0x86)
 * moves it, with its caption, as the frames go by. The frame's CPU side runs as the renderer runs
 * it (no GL context under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class UnitOnMapTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** The game screen with its surface sized and one frame run: the unit the stand-in plays. */
    static AudioHandler enterAndFrame() throws Exception {
        c_main_activity a = GameRun.enter();
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        return AppContext.battle.findHandler(GameRun.servers.others.get(0).accountId);
    }

    @Test
    public void tapSelectsTheUnitAndAsksItsNames() throws Exception {
        AudioHandler unit = enterAndFrame();
        JoystickGLView view = AppContext.activity.glView;
        Vector2 at = AppContext.battle.projectToScreen(unit.position);
        float x = at.x, y = view.getHeight() - at.y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertSame(unit, AppContext.battle.selectedUnit);
        // the selection asked for the unit's names (0x94); the answer (0x195) shows them
        GameRun.until(() -> unit.caption != null);
        assertEquals(GameRun.servers.others.get(0).name, unit.caption.nameText.getText().toString());
        assertEquals(3, ((PlayerUnit) unit.actor).phase);
    }

    @Test
    public void walkPacketMovesTheUnitAsFramesGo() throws Exception {
        final AudioHandler unit = enterAndFrame();
        final PlayerUnit actor = (PlayerUnit) unit.actor;
        AppContext.connection.send(new PoolEntry(actor.id, 2));
        GameRun.until(() -> unit.caption != null);
        float captionY = unit.caption.captionLayout.getY();
        int x = actor.x, y = actor.y;
        float z = unit.position.z;
        // the stand-in's own player walks four cells south; the client is told with 0x86
        GameServers.Unit other = GameRun.servers.units.get(actor.id);
        synchronized (GameRun.servers) {
            other.conn.walk(System.currentTimeMillis(), x, y + 4);
        }
        GameRun.until(() -> actor.moveState != null);
        GameRun.until(() -> {
            AppContext.activity.glView.renderer.update();
            return actor.moveState == null;
        });
        assertEquals(x, actor.x);
        assertEquals(y + 4, actor.y);
        assertNotEquals(z, unit.position.z, 0.01f);
        assertNotEquals(captionY, unit.caption.captionLayout.getY(), 0.5f);
    }
}
