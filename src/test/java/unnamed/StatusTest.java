package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Job 30: the status button shows the stats the server sent, with the stand-in's bonus (0x141);
     * raising STR spends status points, and the raised STR still shows its bonus.
     */
    @Test
    public void raisingStrSpendsPoints() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_status).performClick();
        GameRun.idle();
        View window = a.hotkeyBar.statusActivity.rootView;
        TextView points = window.findViewById(R.id.TextView22);
        TextView str = window.findViewById(R.id.textView7);
        assertEquals("48", points.getText().toString());
        assertEquals("5 + 2", str.getText().toString());
        window.findViewById(R.id.button1).performClick();
        GameRun.until(() -> "6 + 2".equals(str.getText().toString()));
        GameRun.until(() -> "46".equals(points.getText().toString()));
        assertEquals(46, GameRun.character.statusPoint);
    }
}
