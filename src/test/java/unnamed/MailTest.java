package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** The mail window (game menu entry 8) asks for the inbox; the stand-in's welcome letter is listed. */
    @Test
    public void inboxListsTheLetter() throws Exception {
        c_main_activity a = GameRun.enter();
        a.hotkeyBar.viewPagerScreen.show();
        ListView inbox = a.hotkeyBar.viewPagerScreen.getPage(1).listView;
        GameRun.until(() -> inbox.getAdapter() != null);
        assertEquals(1, inbox.getAdapter().getCount());
        ItemRecord2 letter = ((ChapterRow) inbox.getAdapter().getItem(0)).record;
        assertEquals("Welcome", letter.title);
        assertEquals("Stand-in", letter.name);
        assertEquals(100, letter.amount);
    }
}
