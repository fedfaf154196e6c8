package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.DataFolder;
import standin.GameServers;

/**
 * The steps the window tests share: the stand-in servers, a data folder, and the game screen of
 * the stand-in's map. The client comes to the map server as the char server's map-server packet
 * sends it (the world model of the chosen character, a connection to the map server that sends
 * the enter request 0x72 once open); the map server's answers then load the map and build the HUD.
 */
final class GameRun {
    private GameRun() {
    }

    static GameServers servers;
    static GameServers.Account account;
    static GameServers.CharInfo character;

    /** The activity showing the game screen, its connection on the stand-in's map server. */
    static c_main_activity enter() throws Exception {
        servers = GameServers.start(0, 0, 0, 0);
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ragnarok");
        AssetSource.closeArchive(); // an earlier test's map load may hold the archive open
        DataFolder.make(data);
        new File(data, "andro_full_client_downloaded.txt").createNewFile();
        new PrefixStore(RuntimeEnvironment.getApplication()).put(GlobalConfig.DATA_PATH_KEY, 0, data.getAbsolutePath());
        final c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        // the server list, its stand-in row chosen: the data check and the UI tables, then the login form
        ServerInfo info = new ServerInfo();
        info.name = servers.serverName;
        info.host = servers.host;
        info.port = servers.loginPort;
        info.version = servers.version;
        info.luaEnabled = true; // the data folder's state-icon scripts are read
        activity.serverList.add(info);
        activity.findViewById(R.id.tv_startgame).performClick();
        idle();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        until(() -> activity.findViewById(R.id.autoCompleteTextView1) != null);
        AppContext.client = AppContext.protocol = AppContext.playerInfo = AppContext.options = info;
        // what the login and char servers leave behind: the account logged in, its character chosen
        account = servers.accounts.get("player");
        account.loggedIn = true;
        account.loginId1 = 4711;
        account.loginId2 = 815;
        character = servers.charactersOf(account).get(0);
        ErrorPacketJ world = new ErrorPacketJ();
        ActorState player = new ActorState();
        player.id = account.id;
        player.name = character.name;
        world.setPlayer(player);
        AppContext.publishWorld(world, null);
        final PacketConnection connection = new PacketConnection();
        AppContext.publishConnection(connection);
        world.current = new ServerInfo();
        world.current.path = servers.mapName;
        connection.connect("127.0.0.1", servers.mapPort, LoginStage.LOGIN, activity, new Runnable() {
            @Override
            public void run() {
                connection.send(new ProtocolPacket2(account.id, character.id, account.loginId1, (byte) account.sex));
            }
        }, null, null);
        until(() -> activity.findViewById(R.id.joystickView) != null && connection.ready);
        // what the map server sent on entering (inventory, skills, status) is handled once the map is up
        until(() -> connection.incoming.isEmpty() && !connection.busy);
        return activity;
    }

    /** Talks to the stand-in's guide: his first page, Next, then the menu entry at this index. */
    static ConfirmDialog talkAndChoose(c_main_activity a, int entry) throws Exception {
        final ConfirmDialog npc = a.hotkeyBar.confirmDialog;
        AppContext.connection.send(new PacketBuilder(standin.Npcs.GUIDE, 10));
        until(() -> npc.button.isShown() && "Next".equals(npc.button.getText().toString()));
        npc.button.performClick();
        until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != npc.dialog);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        return npc;
    }

    /** Selects the unit as a tap on it does, then opens the Abilities window with the HUD's ability button. */
    static DebugTrace abilitiesFor(c_main_activity a, int id) throws Exception {
        until(() -> AppContext.battle.findHandler(id) != null);
        AppContext.battleView.selectUnit(AppContext.battle.findHandler(id), false);
        a.hotkeyBar.getExtraButton().performClick();
        idle();
        return a.hotkeyBar.abilityPanel;
    }

    static void stop() {
        if (AppContext.connection != null) AppContext.connection.disconnect();
        if (servers != null) servers.stop();
        // the archive the map load opened stays open in the process otherwise
        com.dallavan.ro.grf.free();
    }

    static String state() {
        PacketConnection c = AppContext.connection;
        return "connection " + (c == null ? null : c.link + " busy " + c.busy + " ready " + c.ready + " queued " + c.incoming.size())
                + ", units " + (servers == null ? null : servers.units.keySet()) + ", content "
                + ((android.view.ViewGroup) AppContext.activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock too, until the condition holds (30 s at most). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; " + state());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        idle();
    }
}
