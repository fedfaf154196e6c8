package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: the map server's answer to a walk request (0x87) starts the player's walk there. */
@RunWith(RobolectricTestRunner.class)
public class WalkReplyTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    @Test
    public void walkReplyStartsTheWalk() throws Exception {
        c_main_activity a = GameRun.enter();
        ActorState player = AppContext.session.player;
        int x = player.x;
        int y = player.y;
        JoystickGLView view = a.glView;
        float h = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + view.getWidth() / 3f, h, 0));
        GameRun.until(() -> player.move != null);
        assertEquals(x, player.move.destination.x);
        assertEquals(y, player.move.destination.y);
        // where the stand-in's unit now walks to, east of the start
        int[][] path = GameRun.servers.units.get(GameRun.account.id).path;
        assertEquals(path[path.length - 1][0], player.move.goal.x);
        assertEquals(y, player.move.goal.y);
    }
}
