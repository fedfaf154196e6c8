package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
