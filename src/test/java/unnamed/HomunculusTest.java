package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Companions;
import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class HomunculusTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The stand-in's homunculus, tapped on the map, shows its status window with its name, level
     * and hit points, the bar beside them showing them too; feeding takes the food and shows the
     * hunger the stand-in answers, and without food is refused; its skill button shows its skills
     * at their levels; a new name typed there and Rename reach the stand-in, and the window then
     * locks the name.
     */
    @Test
    public void statusWindowShowsAndRenames() throws Exception {
        Companions.Companion lif = GameRun.servers().companions.homunculus(GameRun.character, "Lif");
        lif.skills.get(0).level = 3;
        GameRun.character.items.add(new GameServers.Item(4, Companions.FOOD, 0, 1, 0, 0));
        c_main_activity a = GameRun.enter();
        ActorState player = AppContext.session.player;
        GameRun.until(() -> player.decoder != null && player.decoder.hero != null && "Lif".equals(player.decoder.hero.name));
        GameRun.tapAndChooseFirst(a, lif.id);
        HomunStatusActivity window = a.hotkeyBar.homunStatus;
        assertEquals(true, window.isShowing());
        assertEquals("Lif", window.nameEdit.getText().toString());
        assertEquals(String.valueOf(lif.level), window.levelText.getText().toString());
        assertEquals(lif.hp + "/" + lif.maxHp, window.statText10.getText().toString());
        ViewGroup box = (ViewGroup) window.statText10.getParent();
        assertEquals(lif.hp, ((ProgressBar) box.getChildAt(box.indexOfChild(window.statText10) + 1)).getProgress());

        window.feedButton.performClick();
        GameRun.until(() -> window.statText12.getText().toString().equals(String.valueOf(lif.hunger)) && lif.hunger == 60);
        assertNull(GameRun.character.item(4));
        // no food left: the stand-in refuses before it takes the new name below
        window.feedButton.performClick();
        window.skillButton.performClick();
        GameRun.idle();
        assertEquals(2, a.hotkeyBar.skillsFragment.mode);
        assertEquals(lif.skills.size(), a.hotkeyBar.skillsFragment.listView.getAdapter().getCount());
        assertEquals("Lv 3", ((TextView) SkillsTest.row(a.hotkeyBar.skillsFragment, 8001).findViewById(R.id.textView2)).getText().toString());
        window.nameEdit.setText("Vanil");
        window.renameButton.performClick();
        GameRun.until(() -> window.renameButton.getVisibility() == View.INVISIBLE);
        assertEquals("Vanil", lif.name);
        assertEquals("Vanil", window.nameEdit.getText().toString());
        assertEquals(60, lif.hunger);
    }
}
