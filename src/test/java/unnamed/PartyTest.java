package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServers;

@RunWith(RobolectricTestRunner.class)
public class PartyTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * Not in a party, the Abilities window's party button offers to organize one; its page refuses
     * a name under four letters, sends a longer one and the player leads the new party; the invite
     * button then brings the Trader in, whose mark shows on the minimap. The party button now opens
     * the party window listing both by name, the leader marked, with their maps; handing the
     * Trader the lead there reaches the stand-in.
     */
    @Test
    public void organizeAndInvite() throws Exception {
        c_main_activity a = GameRun.enter();
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        DebugTrace abilities = GameRun.abilitiesFor(a, trader.accountId);
        abilities.button04.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You are not in a party. Do you want to organize your own?",
                org.robolectric.Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        PartyOrganizationPage page = (PartyOrganizationPage) a.hotkeyBar.dialogStack.peek();
        page.nameInput.setText("abc");
        page.submitButton.performClick();
        assertEquals("Name is too short.", ShadowToast.getTextOfLatestToast());
        page.nameInput.setText("Friends");
        page.submitButton.performClick();
        ActorState player = AppContext.world.actor;
        GameRun.until(() -> player.slotTable != null);
        assertEquals("Friends", player.slotTable.name);
        assertEquals(GameRun.character.name, player.slotTable.entries[0].name);
        abilities.button03.performClick();
        GameRun.until(() -> player.slotTable.entries.length == 2);
        assertEquals("Trader", player.slotTable.entries[1].name);
        assertEquals(2, PartyResultEvents.lastResult);
        assertTrue(a.hotkeyBar.messageView.lines.toString().contains("Party organized."));
        GameRun.until(() -> a.hotkeyBar.miniMap.marks.containsKey(trader.accountId));

        abilities.button04.performClick();
        GameRun.idle();
        PartyScreen party = a.hotkeyBar.partyScreen;
        assertTrue(party.isOpen());
        assertEquals(2, party.listView.getAdapter().getCount());
        for (int i = 0; i < 2; i++) party.listView.getAdapter().getView(i, null, party.listView);
        assertEquals(GameRun.character.name + " (leader)  field01.gat", party.rows[0].textView.getText().toString());
        assertEquals("Trader  field01.gat", party.rows[1].textView.getText().toString());
        party.listView.performItemClick(null, 1, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.until(() -> player.slotTable.entries[1].kind == 0);
        assertEquals(1, player.slotTable.entries[0].kind);
        assertEquals("Trader", GameRun.servers.units.get(GameRun.account.id).conn.party.members.get(0).ch.name);
    }

    /**
     * Shared EXP chosen on the organization page goes with the new party: the stand-in's party
     * keeps it and its answer is shown in the chat log.
     */
    @Test
    public void shareExp() throws Exception {
        c_main_activity a = GameRun.enter();
        GameRun.abilitiesFor(a, GameRun.servers.others.get(0).accountId).button04.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        PartyOrganizationPage page = (PartyOrganizationPage) a.hotkeyBar.dialogStack.peek();
        page.radio6.performClick();
        page.nameInput.setText("Sharers");
        page.submitButton.performClick();
        GameRun.until(() -> a.hotkeyBar.messageView.lines.toString().contains("Party - EXP : Shared evenly"));
        assertEquals(1, GameRun.servers.units.get(GameRun.account.id).conn.party.exp);
    }
}
