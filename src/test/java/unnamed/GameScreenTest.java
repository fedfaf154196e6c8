package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 22 and 23: the game screen after the map load, and walking with the on-screen joystick. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void mapLoadEndsOnTheGameScreen() throws Exception {
        c_main_activity a = MapRun.enter(32, 32);
        ViewGroup root = a.findViewById(R.id.RelativeLayout1);
        assertSame(a.glView, root.getChildAt(0));
        assertTrue(a.findViewById(R.id.imageview_inventory).hasOnClickListeners());
        assertTrue(a.findViewById(R.id.imageview_chat).hasOnClickListeners());
        assertTrue(a.findViewById(R.id.button1).hasOnClickListeners());
        assertNotNull(a.uiState.hotkeys);
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(AppContext.net.ready);
    }

    @Test
    public void joystickWalksToTheLastWalkableCell() throws Exception {
        c_main_activity a = MapRun.enter(60, 32);
        JoystickGLView view = a.glView;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + view.getWidth() / 3f, y, 0));
        MapRun.idle();
        ByteBuffer walk = MapRun.sent();
        assertNotNull("no walk request", walk);
        walk.getShort();
        byte[] cell = new byte[3];
        walk.get(cell);
        DataChunk2 to = new DataChunk2(cell);
        // east of 60,32: 61 and 62 are walkable, 63 is the map's edge (type 1)
        assertEquals(62, to.getX());
        assertEquals(32, to.getY());
    }
}
