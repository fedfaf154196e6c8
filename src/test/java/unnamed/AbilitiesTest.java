package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameServers;
import standin.Options;

@RunWith(RobolectricTestRunner.class)
public class AbilitiesTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * With a cart on, the Abilities window shows its status button; the button asks the server to
     * take the cart off, and the player's unit has it no more.
     */
    @Test
    public void statusButtonTakesTheCartOff() throws Exception {
        c_main_activity a = GameRun.enter();
        GameServers.Unit me = GameRun.servers.units.get(GameRun.account.id);
        Options.set(me.conn, 0x08);
        PcUnit player = AppContext.session.player;
        GameRun.until(() -> (player.flags & 0x08) != 0);
        DebugTrace abilities = GameRun.abilitiesFor(a, GameRun.servers.others.get(0).accountId);
        assertEquals(View.VISIBLE, abilities.button13.getVisibility());
        abilities.button13.performClick();
        GameRun.until(() -> player.flags == 0);
        assertEquals(0, me.option);
        assertEquals(View.GONE, abilities.button13.getVisibility());
    }

    /**
     * The Abilities window, the status window and the party-organization page its party button
     * opens: every button carries a word, none is empty or the name of its id.
     */
    @Test
    public void everyButtonCarriesAWord() throws Exception {
        c_main_activity a = GameRun.enter();
        DebugTrace abilities = GameRun.abilitiesFor(a, GameRun.servers.others.get(0).accountId);
        abilities.button04.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        View organize = ((PartyOrganizationPage) a.hotkeyBar.dialogStack.peek()).pageView;
        a.findViewById(R.id.imageview_status).performClick();
        GameRun.idle();
        for (View window : new View[] {abilities.rootView, organize, a.hotkeyBar.statusActivity.rootView})
            assertWords(window);
    }

    static void assertWords(View v) {
        if (v instanceof Button) {
            String id = v.getResources().getResourceEntryName(v.getId());
            String word = ((Button) v).getText().toString();
            assertFalse(id, word.isEmpty() || word.replace(" ", "").equalsIgnoreCase(id.replace("_", "")));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) assertWords(((ViewGroup) v).getChildAt(i));
    }
}
