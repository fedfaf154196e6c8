package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23 with a homunculus: after /hoai the data folder's user AI plays it; a tap on the map while
 * its command hotkey is on is the command the AI reads (GetMsg), and its Move sends the homunculus
 * move request (0x232) to the tapped cell.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionAiTest {
    private static final int HOM = 3000;

    @Test
    public void userAiMovesTheHomunculusToTheTappedCell() throws Exception {
        c_main_activity a = MapRun.enter(32, 32);
        File ai = new File(AppContext.sender.assetSource.dataDir, "AI/USER_AI/AI.lua");
        ai.getParentFile().mkdirs();
        Files.write(ai.toPath(), ("function AI(myid)\n"
                + "  local msg = GetMsg(myid)\n"
                + "  if msg[1] == 1 then Move(myid, msg[2], msg[3]) end\n"
                + "end\n").getBytes());
        // the homunculus as its info (0x230, PacketDataReader) makes it
        ActorState player = AppContext.session.player;
        player.homunculus = new DecoderState(null);
        player.homunculus.hero = new HeroStatus(player);
        player.homunculus.hero.unitId = HOM;
        player.primary = new DecoderState2(player);
        player.primary.key.id = HOM;
        player.primary.actor = player;
        a.hotkeyBar.addHotkey(5, HOM, -1, 0, 0);
        for (Hotkey h : a.hotkeyBar.hotkeys) if (h.type == 5) h.rootLayout.performClick();

        EditText chat = a.findViewById(R.id.edittext_chat);
        chat.setText("/hoai");
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        while (MapRun.sent() != null) ;

        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        Vector2 at = AppContext.battle.projectToScreen(AppContext.battle.findHandler(player.id).position);
        float x = at.x + view.getWidth() / 4f, y = view.getHeight() - at.y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        MapRun.idle();

        ByteBuffer move = MapRun.sent();
        assertEquals(0x232, move.getShort());
        assertEquals(HOM, move.getInt());
        byte[] cell = new byte[3];
        move.get(cell);
        DataChunk2 to = new DataChunk2(cell);
        Point cursor = AppContext.battle.mapLoader.sceneRenderer.cursor;
        assertEquals(cursor.x, to.getX());
        assertEquals(cursor.y, to.getY());
        assertEquals(1, player.primary.type);
        assertNull(MapRun.sent());
    }
}
