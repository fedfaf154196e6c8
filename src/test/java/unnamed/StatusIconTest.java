package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;

/** Job 50: a status shows its icon on the HUD; tapping it shows its description and time left. */
@RunWith(RobolectricTestRunner.class)
public class StatusIconTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    static int slotOf(int itemId) {
        for (Map.Entry<Integer, ItemStack> e : AppContext.session.player.items.entrySet()) {
            if (e.getValue().itemId == itemId) return e.getKey();
        }
        throw new AssertionError("no item " + itemId);
    }

    @Test
    public void potionStatusShowsIconAndCountdown() throws Exception {
        c_main_activity a = GameRun.enter();
        AppContext.connection.send(new UseItemPacket((short) slotOf(645)));
        GameRun.until(() -> !a.hotkeyBar.iconViews.isEmpty());
        ImageView icon = a.hotkeyBar.iconViews.firstEntry().getValue();
        assertEquals(GameServers.STATUS_CONCENTRATION, icon.getId());
        GameRun.until(() -> icon.getDrawable() != null);
        icon.performClick();
        GameRun.idle();
        assertEquals("Concentration Potion", HotkeyBar.descTexts.get(1).getText().toString());
        TextView left = HotkeyBar.descTexts.get(2);
        // 90 s: "1 min 29 sec left" once the countdown has run
        GameRun.until(() -> left.getText().toString().matches("1 min (29|30) sec left"));
        // a second tap closes the description
        icon.performClick();
        assertEquals(-1, HotkeyBar.selectedId);
        // its end (0x196 with flag 0) takes the icon off the column and the status off the player
        ByteBuffer end = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN);
        end.putShort((short) GameServers.STATUS_CONCENTRATION).putInt(GameRun.account.id).put((byte) 0).flip();
        new PacketHandler4(15).read(end, 0, false, 7);
        assertTrue(a.hotkeyBar.iconViews.isEmpty());
        assertFalse(AppContext.session.player.iconMap.containsKey(IconRegistry.register(GameServers.STATUS_CONCENTRATION)));
    }
}
