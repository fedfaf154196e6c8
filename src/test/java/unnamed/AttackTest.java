package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Battle;
import standin.Npcs;

/** Job 23: a tap on a monster attacks it; its hits and its death come back from the map server. */
@RunWith(RobolectricTestRunner.class)
public class AttackTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Taps the unit where it shows on the screen. */
    static void tap(c_main_activity a, int id) throws Exception {
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        Vector2 at = AppContext.battle.projectToScreen(AppContext.battle.findHandler(id).position);
        tap(view, at.x, view.getHeight() - at.y);
    }

    /** Taps the ground left of the player, where no unit stands, the view sized as a new surface sizes it. */
    static void tapGround(c_main_activity a) {
        JoystickGLView view = a.glView;
        view.renderer.resize(view.getWidth(), view.getHeight());
        view.renderer.update();
        tap(view, view.getWidth() * 0.1f, view.getHeight() / 2f);
    }

    /** Taps the screen at x, y. */
    static void tap(JoystickGLView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        GameRun.idle();
    }

    /**
     * The Slime is tapped until the stand-in has it dead: each hit shows its damage, worked out from
     * the character's stats; the dead monster fades and leaves the client's units.
     */
    @Test
    public void tapsKillTheMonster() throws Exception {
        c_main_activity a = GameRun.enter();
        GameRun.until(() -> AppContext.battle.findHandler(Npcs.MONSTER) != null);
        Npcs npcs = GameRun.servers.units.get(GameRun.account.id).conn.npcs;
        int damage = Battle.damage(GameRun.character);
        for (int hp = npcs.monsterHp; hp > 0; hp -= damage) {
            tap(a, Npcs.MONSTER);
            final int left = Math.max(0, hp - damage);
            GameRun.until(() -> npcs.monsterHp == left);
        }
        GameRun.until(() -> AppContext.world.findActor(Npcs.MONSTER).isDead());
        assertEquals(damage, AppContext.world.effects.getLast().value);
        GameRun.until(() -> {
            a.glView.renderer.update();
            return AppContext.battle.findHandler(Npcs.MONSTER) == null;
        });
        assertNull(AppContext.world.findActor(Npcs.MONSTER));
    }

    /**
     * Jobs 23 and 42: after the kill a tap on the ground walks there, and a tap on the guide talks
     * to him, again once his first talk is closed.
     */
    @Test
    public void afterAKillTapsWalkAndTalk() throws Exception {
        c_main_activity a = GameRun.enter();
        GameRun.until(() -> AppContext.battle.findHandler(Npcs.MONSTER) != null);
        Npcs npcs = GameRun.servers.units.get(GameRun.account.id).conn.npcs;
        while (npcs.monsterHp > 0) {
            int hp = npcs.monsterHp;
            tap(a, Npcs.MONSTER);
            GameRun.until(() -> npcs.monsterHp < hp);
        }
        GameRun.until(() -> {
            a.glView.renderer.update();
            return AppContext.battle.findHandler(Npcs.MONSTER) == null;
        });
        ActorState player = AppContext.session.player;
        tapGround(a);
        GameRun.until(() -> player.moveState != null);
        ConfirmDialog npc = a.hotkeyBar.confirmDialog;
        for (int talk = 0; talk < 2; talk++) {
            tap(a, Npcs.GUIDE);
            GameRun.until(() -> npc.dialog.isShowing() && "Next".equals(npc.button.getText().toString()));
            npc.button.performClick();
            GameRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != npc.dialog);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            GameRun.until(() -> "Close".equals(npc.button.getText().toString()) && npc.button.isShown());
            npc.button.performClick();
            assertFalse(npc.dialog.isShowing());
        }
    }

    /**
     * The Slime hits back: with its last HP gone the player dies and the respawn dialog shows;
     * "Return to save point" brings him back at the start point with all his HP, walking again.
     */
    @Test
    public void killedPlayerReturnsToTheSavePoint() throws Exception {
        GameRun.servers();
        GameRun.character.hp = Battle.MONSTER_ATTACK;
        c_main_activity a = GameRun.enter();
        GameRun.until(() -> AppContext.battle.findHandler(Npcs.MONSTER) != null);
        tap(a, Npcs.MONSTER);
        DialogOwner owner = a.hotkeyBar.dialogOwner;
        GameRun.until(() -> owner.dialog != null && owner.dialog.isShowing());
        owner.dialog.findViewById(R.id.button_respawn).performClick();
        assertFalse(owner.dialog.isShowing());
        GameRun.until(() -> AppContext.net.ready && AppContext.session.player.hp == GameRun.character.maxHp);
        ActorState player = AppContext.session.player;
        assertEquals(GameRun.servers.startX, player.x);
        tapGround(a);
        GameRun.until(() -> player.moveState != null);
    }
}
