package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Companions;

@RunWith(RobolectricTestRunner.class)
public class MercenaryTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The stand-in's mercenary, tapped on the map, shows its window with its name, level, hit
     * points, spell points (the bar beside them showing them too) and attack; its skill button
     * opens the mercenary's skills; Delete asks whether to dismiss it and Ok dismisses it at the
     * stand-in, and the player has none.
     */
    @Test
    public void statusWindowShowsAndDismisses() throws Exception {
        Companions.Companion archer = GameRun.servers().companions.mercenary(GameRun.character, "Archer");
        c_main_activity a = GameRun.enter();
        ActorState player = AppContext.session.player;
        GameRun.until(() -> player.mercenary != null && "Archer".equals(player.mercenary.hero.name));
        GameRun.tapAndChooseFirst(a, archer.id);
        StatusMercenaryActivity window = a.hotkeyBar.mercenaryStatus;
        assertTrue(window.isShowing());
        assertEquals("Archer", window.nameText.getText().toString());
        assertEquals(String.valueOf(archer.level), window.levelText.getText().toString());
        assertEquals(archer.hp + "/" + archer.maxHp, window.expText.getText().toString());
        ViewGroup box = (ViewGroup) window.spText.getParent();
        assertEquals(archer.sp, ((ProgressBar) box.getChildAt(box.indexOfChild(window.spText) + 1)).getProgress());
        assertEquals(String.valueOf(archer.stats[0]), window.hpValueText.getText().toString());

        window.skillButton.performClick();
        assertTrue(a.hotkeyBar.skillsFragment.isShowing());
        assertEquals(1, a.hotkeyBar.skillsFragment.mode);
        assertEquals(archer.skills.size(), a.hotkeyBar.skillsFragment.listView.getAdapter().getCount());
        window.deleteButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to dismiss your mercenary?\n", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.until(() -> GameRun.servers.companions.mercenaries.isEmpty());
        assertNull(player.mercenary);
    }
}
