package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the map server's answer to a walk request (0x87) plans the player's walk there, cell by
 * cell at the speed the server gave (0xB0), and the frames then carry the player along it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkReplyTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    @Test
    public void walkReplyPlansTheWalkAndFramesCarryIt() throws Exception {
        c_main_activity a = GameRun.enter();
        final ActorState player = AppContext.session.player;
        final JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        int x = player.x;
        int y = player.y;
        float h = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + view.getWidth() / 3f, h, 0));
        GameRun.until(() -> player.moveState != null);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10 + view.getWidth() / 3f, h, 0));
        MoveState walk = player.moveState;
        // from where the player stands to where the stand-in's unit now walks, one step a cell
        int[][] cells = GameRun.servers.units.get(GameRun.account.id).path;
        int goalX = cells[cells.length - 1][0];
        assertEquals(x, walk.destination.x);
        assertEquals(y, walk.destination.y);
        assertEquals(goalX, walk.goal.x);
        assertEquals(y, walk.goal.y);
        assertEquals(cells.length, walk.path.length);
        assertEquals(GameRun.character.speed, walk.speed, 20);
        GameRun.until(() -> {
            view.renderer.update();
            return player.moveState == null;
        });
        assertEquals(goalX, player.x);
        assertEquals(y, player.y);
        // turned east (direction 6) by the walk, as the frame draws it
        assertEquals(6, player.facing);
    }
}
