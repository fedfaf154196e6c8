package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Npcs;

@RunWith(RobolectricTestRunner.class)
public class NpcDialogTest {
    @After
    public void stop() {
        GameRun.stop();
    }

    /** Talk to the guide, next, choose "Double a number" in the menu, type 21: his answer shows. */
    @Test
    public void menuAndNumberInput() throws Exception {
        c_main_activity a = GameRun.enter();
        ConfirmDialog npc = a.hotkeyBar.confirmDialog;
        AppContext.connection.send(new PacketBuilder(Npcs.GUIDE, 10));
        GameRun.until(() -> npc.button.isShown() && "Next".equals(npc.button.getText().toString()));
        assertTrue(npc.text.getText().toString().contains("Hello, " + GameRun.character.name + "."));
        npc.button.performClick();
        GameRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != npc.dialog);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Double a number", menu.getListView().getAdapter().getItem(1));
        shadowOf(menu).clickOnItem(1);
        GameRun.until(() -> a.hotkeyBar.npcDialog.alertDialog != null && a.hotkeyBar.npcDialog.alertDialog.isShowing());
        ((EditText) a.hotkeyBar.npcDialog.alertDialog.findViewById(R.id.editText1)).setText("21");
        a.hotkeyBar.npcDialog.alertDialog.findViewById(R.id.button).performClick();
        GameRun.until(() -> npc.text.getText().toString().contains("21 doubled is 42."));
        assertEquals("Close", npc.button.getText().toString());
        npc.button.performClick();
        assertTrue(!npc.dialog.isShowing());
    }

    /** A tap on the guide where he stands on the map talks to him: his first page shows. */
    @Test
    public void tapOnTheGuideTalks() throws Exception {
        c_main_activity a = GameRun.enter();
        ConfirmDialog npc = a.hotkeyBar.confirmDialog;
        GameRun.until(() -> AppContext.battle.findHandler(Npcs.GUIDE) != null);
        AttackTest.tap(a, Npcs.GUIDE);
        GameRun.until(() -> npc.button.isShown() && "Next".equals(npc.button.getText().toString()));
        assertTrue(npc.text.getText().toString().contains("Hello, " + GameRun.character.name + "."));
    }
}
