package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameServers;
import standin.Guild;

@RunWith(RobolectricTestRunner.class)
public class GuildTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /**
     * With an Emperium, the Abilities window's guild button offers to found a guild; the name typed
     * founds it, the guild button of the Trader invites him, and the guild button then opens the
     * guild window: its basic page shows the name, its member page the two members, its position
     * page the master's rights, editable by the master.
     */
    @Test
    public void foundInviteAndShowPages() throws Exception {
        GameRun.servers();
        GameRun.character.items.add(new GameServers.Item(GameRun.character.items.size(), Guild.EMPERIUM, 3, 1, 0, 0));
        c_main_activity a = GameRun.enter();
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        DebugTrace abilities = GameRun.abilitiesFor(a, trader.accountId);
        assertTrue(abilities.button05.isEnabled());
        abilities.button05.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to create a Guild?", Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        abilities.amountPopup.input.setText("Lions");
        abilities.amountPopup.okButton.performClick();
        ActorState player = AppContext.world.actor;
        GameRun.until(() -> player.guildId != 0);
        abilities.button02.performClick();
        a.hotkeyBar.getExtraButton().performClick();
        GameRun.idle();
        abilities.button05.performClick();
        GuildPagerFragment pager = a.hotkeyBar.guildPager;
        GameRun.until(() -> pager.basicScreen.guildNameView.getText().toString().endsWith("Lions"));
        pager.viewPager.setCurrentItem(1);
        ListView members = pager.membersScreen.listView;
        GameRun.until(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        assertEquals(GameRun.character.name, nameOfRow(members, 0));
        assertEquals(trader.name, nameOfRow(members, 1));
        pager.viewPager.setCurrentItem(2);
        ListView positions = pager.positionsScreen.listView;
        GameRun.until(() -> positions.getAdapter() != null && positions.getAdapter().getCount() == Guild.POSITIONS.length);
        assertEquals(Guild.POSITIONS[0], nameOfRow(positions, 0));
        CheckBox invite = (CheckBox) positions.getAdapter().getView(0, null, positions).findViewById(R.id.checkBox1);
        assertTrue(invite.isChecked() && invite.isEnabled());
    }

    static String nameOfRow(ListView list, int row) {
        ListAdapter adapter = list.getAdapter();
        View view = adapter.getView(row, null, list);
        return ((TextView) view.findViewById(R.id.textView1)).getText().toString();
    }
}
