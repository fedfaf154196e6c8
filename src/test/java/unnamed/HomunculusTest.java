package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Companions;

@RunWith(RobolectricTestRunner.class)
public class HomunculusTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The stand-in's homunculus, tapped on the map, shows its status window with its name, level
     * and hit points; feeding shows the hunger the stand-in answers; its skill button shows its
     * skills; a new name typed there and Rename reach the stand-in, and the window then locks the
     * name.
     */
    @Test
    public void statusWindowShowsAndRenames() throws Exception {
        Companions.Companion lif = GameRun.servers().companions.homunculus(GameRun.character, "Lif");
        c_main_activity a = GameRun.enter();
        ActorState player = AppContext.session.player;
        GameRun.until(() -> player.decoder != null && player.decoder.hero != null && "Lif".equals(player.decoder.hero.name));
        GameRun.tapAndChooseFirst(a, lif.id);
        HomunStatusActivity window = a.hotkeyBar.homunStatus;
        assertEquals(true, window.isShowing());
        assertEquals("Lif", window.nameEdit.getText().toString());
        assertEquals(String.valueOf(lif.level), window.levelText.getText().toString());
        assertEquals(lif.hp + "/" + lif.maxHp, window.statText10.getText().toString());

        window.feedButton.performClick();
        GameRun.until(() -> window.statText12.getText().toString().equals(String.valueOf(lif.hunger)) && lif.hunger == 60);
        window.skillButton.performClick();
        GameRun.idle();
        assertEquals(2, a.hotkeyBar.skillsFragment.mode);
        assertEquals(lif.skills.size(), a.hotkeyBar.skillsFragment.listView.getAdapter().getCount());
        window.nameEdit.setText("Vanil");
        window.renameButton.performClick();
        GameRun.until(() -> window.renameButton.getVisibility() == View.INVISIBLE);
        assertEquals("Vanil", lif.name);
        assertEquals("Vanil", window.nameEdit.getText().toString());
    }
}
