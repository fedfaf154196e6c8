package unnamed;

import static org.robolectric.Shadows.shadowOf;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.util.function.BooleanSupplier;

import standin.GameServers;

/**
 * The steps the in-game tests share: the stand-in servers and the game screen of the stand-in's
 * map, reached as the player reaches it (start screen, server list, login, char server, OK on the
 * character's card through NetRun); the map server's answers then load the map and build the HUD.
 */
final class GameRun {
    private GameRun() {
    }

    static GameServers servers;
    static GameServers.Account account;
    static GameServers.CharInfo character;

    /**
     * The game screen with what the map server sent on entering (inventory, skills, status)
     * handled, reached as the player reaches it: start screen, server list, login, char server, OK
     * on the character's card (NetRun), then the map load. Called again after the activity
     * finished, it starts the program afresh on the same servers, as after a restart.
     */
    static c_main_activity enter() throws Exception {
        servers();
        PacketConnection old = AppContext.connection;
        if (old != null) {
            // a restart: the program before lets go of its connection and data
            old.onFailed = old.onDisconnected = null;
            old.disconnect();
            AssetSource.closeArchive();
        }
        c_main_activity a = NetRun.characters(servers);
        NetRun.card(a, character.name).findViewById(R.id.btn_ok).performClick();
        until(() -> a.findViewById(R.id.joystickView) != null && AppContext.net.ready);
        // the stand-in answers a time request (0x7E) after all it sends on entering
        PacketConnection c = AppContext.connection;
        c.offset = Long.MIN_VALUE;
        new WorldUpdateTask(AppContext.battle).run();
        until(() -> c.offset != Long.MIN_VALUE && c.incoming.isEmpty() && !c.busy);
        return a;
    }

    /** The stand-in servers and their player's account and character, to be set up before enter(). */
    static GameServers servers() throws java.io.IOException {
        if (servers == null) {
            servers = GameServers.start(0, 0, 0, 0);
            account = servers.accounts.get("player");
            character = servers.charactersOf(account).get(0);
        }
        return servers;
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

    /** Opens the game menu with the HUD's menu button; its list of rows. */
    static android.widget.ListView menu(c_main_activity a) {
        a.findViewById(R.id.button1).performClick();
        idle();
        return a.hotkeyBar.menu.rootView.findViewById(R.id.listView1);
    }

    /** Taps the unit on the map and picks the first entry of the menu that opens. */
    static void tapAndChooseFirst(c_main_activity a, int id) throws Exception {
        until(() -> AppContext.battle.findHandler(id) != null);
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        Vector2 at = AppContext.battle.projectToScreen(AppContext.battle.findHandler(id).position);
        float x = at.x, y = view.getHeight() - at.y;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
    }

    static void stop() {
        if (servers != null) NetRun.finish(servers);
        servers = null;
    }

    static void idle() {
        NetRun.idle();
    }

    /** Runs the main looper, its clock too, until the condition holds (NetRun.until). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        NetRun.until(condition);
    }
}
