package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Companions;

@RunWith(RobolectricTestRunner.class)
public class HomunculusTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Taps the unit on the map and picks the first entry of the menu that opens. */
    static void tapAndChooseFirst(c_main_activity a, int id) throws Exception {
        GameRun.until(() -> AppContext.battle.findHandler(id) != null);
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        Vector2 at = AppContext.battle.projectToScreen(AppContext.battle.findHandler(id).position);
        float x = at.x, y = view.getHeight() - at.y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        GameRun.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        GameRun.idle();
    }

    /**
     * The stand-in's homunculus, tapped on the map, shows its status window with its name, level
     * and hit points; a new name typed there and Rename reach the stand-in, and the window then
     * locks the name.
     */
    @Test
    public void statusWindowShowsAndRenames() throws Exception {
        Companions.Companion lif = GameRun.servers().companions.homunculus(GameRun.character, "Lif");
        c_main_activity a = GameRun.enter();
        ActorState player = AppContext.session.player;
        GameRun.until(() -> player.decoder != null && player.decoder.hero != null && "Lif".equals(player.decoder.hero.name));
        tapAndChooseFirst(a, lif.id);
        HomunStatusActivity window = a.hotkeyBar.homunStatus;
        assertEquals(true, window.isShowing());
        assertEquals("Lif", window.nameEdit.getText().toString());
        assertEquals(String.valueOf(lif.level), window.levelText.getText().toString());
        assertEquals(lif.hp + "/" + lif.maxHp, window.statText10.getText().toString());

        window.nameEdit.setText("Vanil");
        window.renameButton.performClick();
        GameRun.until(() -> window.renameButton.getVisibility() == View.INVISIBLE);
        assertEquals("Vanil", lif.name);
        assertEquals("Vanil", window.nameEdit.getText().toString());
    }
}
