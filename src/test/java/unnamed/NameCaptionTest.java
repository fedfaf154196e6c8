package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 51: a unit's names from the map server show in a caption over it on the HUD. */
@RunWith(RobolectricTestRunner.class)
public class NameCaptionTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    @Test
    public void nameReplyShowsTheCaption() throws Exception {
        c_main_activity a = GameRun.enter();
        int id = AppContext.session.player.id;
        AudioHandler unit = AppContext.battle.findHandler(id);
        // the name request a selection sends (0x94), answered with the unit's names (0x195)
        AppContext.connection.send(new PoolEntry(id, 2));
        GameRun.until(() -> unit.caption != null);
        assertEquals(GameRun.character.name, unit.caption.nameText.getText().toString());
        assertSame(a.hotkeyBar.rootLayout, unit.caption.captionLayout.getParent());
    }
}
