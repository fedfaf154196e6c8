package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameServers;
import standin.Mailbox;

@RunWith(RobolectricTestRunner.class)
public class MailTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * The mail window (game menu entry 8) asks for the inbox; the stand-in's welcome letter and one
     * from the Trader are listed, each row with its title and sender.
     */
    @Test
    public void inboxListsTheLetters() throws Exception {
        Mailbox.Letter hello = new Mailbox.Letter();
        hello.id = 9;
        hello.sender = "Trader";
        hello.title = "Hello";
        GameRun.servers().mailbox.of(GameRun.character).add(hello);
        c_main_activity a = GameRun.enter();
        a.hotkeyBar.viewPagerScreen.show();
        ListView inbox = a.hotkeyBar.viewPagerScreen.getPage(1).listView;
        GameRun.until(() -> inbox.getAdapter() != null);
        assertEquals(2, inbox.getAdapter().getCount());
        ItemRecord2 letter = ((ChapterRow) inbox.getAdapter().getItem(0)).record;
        assertEquals(100, letter.amount);
        assertEquals("Welcome - Stand-in", ((TextView) inbox.getAdapter().getView(0, null, inbox)).getText().toString());
        assertEquals("Hello - Trader", ((TextView) inbox.getAdapter().getView(1, null, inbox)).getText().toString());
    }

    /**
     * The inbox page's new-letter button opens the letter window; a name nobody has is refused, the
     * Trader is checked as the recipient, 100 zeny attached (tax 2), three of the ten potions put into the first item slot
     * (picked from the carried items it offers; an empty amount puts nothing) and the letter sent: it is in the Trader's inbox
     * with the potions, which left the inventory, and the zeny and tax left the purse. The welcome
     * letter, read from the inbox, shows its text and zeny.
     */
    @Test
    public void writeWithZenyAndRead() throws Exception {
        c_main_activity a = GameRun.enter();
        ViewPagerScreen mail = a.hotkeyBar.viewPagerScreen;
        mail.show();
        RodexPage inbox = mail.getPage(1);
        GameRun.until(() -> inbox.listView.getAdapter() != null);
        inbox.newButton.performClick();
        LetterWriteActivity letter = a.hotkeyBar.letterWriteActivity;
        GameRun.until(letter::isOpen);
        letter.editTo.setText("Nobody");
        letter.submitButton.performClick();
        TextView log = a.findViewById(R.id.textview_chat);
        GameRun.until(() -> log.getText().toString().contains("No character has that name"));
        letter.editTo.setText("Trader");
        letter.submitButton.performClick();
        GameRun.until(() -> letter.charInfoView.getVisibility() == View.VISIBLE);
        assertTrue(!letter.editTo.isEnabled());
        letter.editZeny.performClick();
        letter.amountPopup.input.setText("100");
        letter.amountPopup.okButton.performClick();
        assertEquals("Tax: 2 Z", letter.taxView.getText().toString());
        letter.itemIcons[0].performClick();
        ListView carried = a.hotkeyBar.listPanel.listView;
        int potion = 0;
        while (((InventoryItemView) carried.getItemAtPosition(potion)).item.itemId != 501) potion++;
        carried.performItemClick(null, potion, 0);
        letter.amountPopup.input.setText("");
        letter.amountPopup.okButton.performClick();
        assertNull(letter.items[0]);
        letter.amountPopup.input.setText("3");
        letter.amountPopup.okButton.performClick();
        GameRun.until(() -> letter.items[0] != null);
        assertEquals(3, letter.items[0].count);
        assertEquals(7, GameRun.character.item(0).amount);
        assertEquals(7, AppContext.session.player.items.get(0).count);
        letter.editTitle.setText("Hello");
        letter.editBody.setText("Some zeny for you");
        letter.sendButton.performClick();
        GameRun.until(() -> !letter.isOpen());
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        Mailbox.Letter sent = GameRun.servers.mailbox.of(trader).get(1);
        assertEquals("Hello", sent.title);
        assertEquals("Some zeny for you", sent.text);
        assertEquals(100, sent.zeny);
        assertEquals(501, sent.items.get(0).itemId);
        assertEquals(3, sent.items.get(0).amount);
        assertEquals(398, GameRun.character.zeny);

        inbox.listView.performItemClick(null, 0, 0);
        LetterReadView read = a.hotkeyBar.letterReadView;
        GameRun.until(read::isOpen);
        assertEquals("Welcome to the stand-in servers.", read.bodyView.getText().toString());
        assertTrue(read.zenyField.getText().toString().startsWith("100"));
    }
}
