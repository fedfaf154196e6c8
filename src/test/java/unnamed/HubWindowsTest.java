package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubWindowsTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Job 52: the HUD's option button opens and shuts the options window; the game menu's Options row opens it too. */
    @Test
    public void optionButtonAndMenuOpenOptions() throws Exception {
        c_main_activity a = GameRun.enter();
        a.findViewById(R.id.imageview_option).performClick();
        GameRun.idle();
        OptionsScreen options = a.hotkeyBar.optionsScreen;
        assertTrue(options.isShowing());
        assertEquals("Options", options.title.getText().toString());
        a.findViewById(R.id.imageview_option).performClick();
        assertTrue(!options.isShowing());
        ListView list = GameRun.menu(a);
        TextView row = list.getAdapter().getView(5, null, list).findViewById(R.id.textView1);
        assertEquals("Options", row.getText().toString());
        list.performItemClick(row, 5, 5);
        GameRun.idle();
        assertTrue(options.isShowing());
    }

    /** The taekwon ranking the map server sends for /taekwon is shown in the chat, its ranked character first. */
    @Test
    public void taekwonRankingShows() throws Exception {
        GameRun.servers();
        GameRun.character.rankPoints = 7;
        c_main_activity a = GameRun.enter();
        EditText input = a.findViewById(R.id.edittext_chat);
        a.findViewById(R.id.imageview_chat).performClick();
        ChatTest.enter(input, "/taekwon");
        TextView log = a.findViewById(R.id.textview_chat);
        GameRun.until(() -> log.getText().toString().contains("TAEKWON RANK"));
        assertTrue(log.getText().toString().contains(String.format("[  1 ] %24s : %d POINT", GameRun.character.name, 7)));
    }
}
