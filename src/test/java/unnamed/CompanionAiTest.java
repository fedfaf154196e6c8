package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Companions;

/**
 * Job 23 with a homunculus: after /hoai the data folder's user AI plays the stand-in's homunculus;
 * a tap on the map while its command hotkey is on is the command the AI reads (GetMsg), its Move
 * sends the homunculus move request (0x232) to the tapped cell, and the stand-in moves it there
 * (0x86).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionAiTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    @Test
    public void userAiMovesTheHomunculusToTheTappedCell() throws Exception {
        Companions.Companion lif = GameRun.servers().companions.homunculus(GameRun.character, "Lif");
        c_main_activity a = GameRun.enter();
        File ai = new File(AppContext.sender.assetSource.dataDir, "AI/USER_AI/AI.lua");
        ai.getParentFile().mkdirs();
        Files.write(ai.toPath(), ("function AI(myid)\n"
                + "  local msg = GetMsg(myid)\n"
                + "  if msg[1] == 1 then Move(myid, msg[2], msg[3]) end\n"
                + "end\n").getBytes());
        ActorState player = AppContext.session.player;
        for (Hotkey h : a.hotkeyBar.hotkeys) if (h.type == 5) h.rootLayout.performClick();

        EditText chat = a.findViewById(R.id.edittext_chat);
        chat.setText("/hoai");
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        Vector2 at = AppContext.battle.projectToScreen(AppContext.battle.findHandler(player.id).position);
        float x = at.x + view.getWidth() / 4f, y = view.getHeight() - at.y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        GameRun.idle();
        Point cursor = AppContext.battle.mapLoader.sceneRenderer.cursor;
        PlayerUnit hom = (PlayerUnit) AppContext.battle.findHandler(lif.id).actor;
        GameRun.until(() -> {
            view.renderer.update();
            return hom.x == cursor.x && hom.y == cursor.y;
        });
        assertEquals(cursor.x, lif.x);
        assertEquals(cursor.y, lif.y);
        assertEquals(1, player.primary.type);
    }
}
