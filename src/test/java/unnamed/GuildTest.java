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
     * guild window: its basic page shows the name and an ally, its member page the two members, its position
     * page the master's rights, editable by the master, its skill page the guild's skills.
     */
    @Test
    public void foundInviteAndShowPages() throws Exception {
        c_main_activity a = enterWithEmperium();
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        DebugTrace abilities = found(a, trader, "Lions");
        ActorState player = AppContext.world.actor;
        GameRun.until(() -> player.guildId != 0);
        GameRun.servers.units.get(GameRun.character.accountId).conn.guild.allies.add(new Guild("Tigers"));
        abilities.button02.performClick();
        a.hotkeyBar.getExtraButton().performClick();
        GameRun.idle();
        assertTrue(abilities.button05.isEnabled());
        abilities.button05.performClick();
        GuildPagerFragment pager = a.hotkeyBar.guildPager;
        GameRun.until(() -> pager.basicScreen.guildNameView.getText().toString().endsWith("Lions"));
        GameRun.until(() -> "Tigers".contentEquals(pager.basicScreen.valueViews[0].getText()));
        pager.viewPager.setCurrentItem(1);
        ListView members = pager.membersScreen.listView;
        GameRun.until(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        assertEquals(GameRun.character.name, nameOfRow(members, 0));
        assertEquals(trader.name, nameOfRow(members, 1));
        pager.viewPager.setCurrentItem(2);
        ListView positions = pager.positionsScreen.listView;
        GameRun.until(() -> positions.getAdapter() != null && positions.getAdapter().getCount() == Guild.POSITIONS.length);
        assertEquals(Guild.POSITIONS[0], nameOfRow(positions, 0));
        // the rights (0x160) come after the names (0x166)
        GameRun.until(() -> inviteBox(positions).isChecked());
        assertTrue(inviteBox(positions).isEnabled());
        pager.viewPager.setCurrentItem(3);
        ListView skills = pager.skillsScreen.listView;
        GameRun.until(() -> skills.getAdapter() != null && skills.getAdapter().getCount() == Guild.SKILLS.length);
        assertEquals("Guild Banner", nameOfRow(skills, 0));
    }

    /** The Trader, invited and then expelled with a reason, is listed on the expulsions page. */
    @Test
    public void expelledListed() throws Exception {
        c_main_activity a = enterWithEmperium();
        GameServers.CharInfo trader = GameRun.servers.others.get(0);
        DebugTrace abilities = found(a, trader, "Lions");
        GameRun.until(() -> AppContext.world.actor.guildId != 0);
        abilities.button02.performClick();
        a.hotkeyBar.getExtraButton().performClick();
        GameServers.Unit unit = GameRun.servers.units.get(trader.accountId);
        GameRun.until(() -> unit.conn.guild != null);
        unit.conn.guild.expel(unit, "Lazy");
        abilities.button05.performClick();
        GuildPagerFragment pager = a.hotkeyBar.guildPager;
        pager.viewPager.setCurrentItem(4);
        ListView expelled = pager.targetHelper.listView;
        GameRun.until(() -> expelled.getAdapter() != null && expelled.getAdapter().getCount() == 1);
        assertEquals(trader.name, nameOfRow(expelled, 0));
    }

    /** A name another guild holds already is refused by the server: the chat says so, no guild. */
    @Test
    public void takenNameRefused() throws Exception {
        GameServers.CharInfo trader = GameRun.servers().others.get(0);
        GameRun.servers.units.get(trader.accountId).conn.guild = new Guild("Lions");
        c_main_activity a = enterWithEmperium();
        found(a, trader, "lions");
        MessageView chat = a.hotkeyBar.messageView;
        GameRun.until(() -> chat.lines.toString().contains("That guild name is already in use."));
        assertEquals(0, AppContext.world.actor.guildId);
    }

    /** The game screen, the player carrying the Emperium a guild is founded with. */
    static c_main_activity enterWithEmperium() throws Exception {
        GameRun.servers();
        GameRun.character.items.add(new GameServers.Item(GameRun.character.items.size(), Guild.EMPERIUM, 3, 1, 0, 0));
        return GameRun.enter();
    }

    /** The Abilities window (the unit selected), its guild button, Yes, and the name typed. */
    static DebugTrace found(c_main_activity a, GameServers.CharInfo selected, String name) throws Exception {
        DebugTrace abilities = GameRun.abilitiesFor(a, selected.accountId);
        assertTrue(abilities.button05.isEnabled());
        abilities.button05.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to create a Guild?", Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GameRun.idle();
        abilities.amountPopup.input.setText(name);
        abilities.amountPopup.okButton.performClick();
        return abilities;
    }

    static String nameOfRow(ListView list, int row) {
        ListAdapter adapter = list.getAdapter();
        View view = adapter.getView(row, null, list);
        return ((TextView) view.findViewById(R.id.textView1)).getText().toString();
    }

    /** The first position's invite right, as its row shows it. */
    static CheckBox inviteBox(ListView positions) {
        return (CheckBox) positions.getAdapter().getView(0, null, positions).findViewById(R.id.checkBox1);
    }
}
