package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquipmentTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 27: the equip button shows what the character wears, and only that. */
    @Test
    public void equipButtonShowsWornItems() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_equip).performClick();
        GameRun.idle();
        assertTrue(a.hotkeyBar.equipPanel.isShowing());
        GridView grid = a.hotkeyBar.equipmentScreen.gridView;
        long worn = GameRun.character.items.stream().filter(i -> i.equip != 0).count();
        assertEquals(1, worn);
        assertEquals(worn, grid.getAdapter().getCount());
        a.findViewById(R.id.imageview_equip).performClick();
        assertTrue(!a.hotkeyBar.equipPanel.isShowing());
    }
}
