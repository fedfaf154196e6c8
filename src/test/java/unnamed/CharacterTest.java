package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameServers;

/** Jobs 18-21: enter the game with a card, create, delete and keep a character, the map server and the map load. */
@RunWith(RobolectricTestRunner.class)
public class CharacterTest {
    GameServers s;

    @Before
    public void up() throws Exception {
        s = GameServers.start(0, 0, 0, 0);
    }

    @After
    public void down() {
        NetRun.finish(s);
    }

    /** The map server has the character's unit and the game screen replaced the loading screen. */
    void onTheMap(c_main_activity activity, String name) throws Exception {
        NetRun.until(() -> activity.findViewById(R.id.RelativeLayout1) != null);
        assertEquals(LoginStage.MAP, AppContext.connection.state);
        int id = s.accounts.get("player").id;
        NetRun.until(() -> s.units.get(id) != null);
        assertEquals(name, s.units.get(id).ch.name);
    }

    /** Jobs 18 and 21: OK on a card: the slot is remembered, the loading screen shows, the map server takes over. */
    @Test
    public void selectingACardEntersTheMap() throws Exception {
        c_main_activity activity = NetRun.characters(s);
        NetRun.card(activity, "Tester").findViewById(R.id.btn_ok).performClick();
        assertNotNull(activity.findViewById(R.id.imageview_loadingscreen));
        assertEquals(0, AppContext.prefixStore.getInt("last_char_slot", -1));
        onTheMap(activity, "Tester");
    }

    /** Job 19: a taken name is refused with the server's error; a new one is made and entered at once. */
    @Test
    public void creatingACharacter() throws Exception {
        c_main_activity activity = NetRun.characters(s);
        EditText name = activity.findViewById(R.id.edittext_name);
        name.setText("Tester");
        activity.findViewById(R.id.button_create).performClick();
        NetRun.dialog("That name is taken (error#0)");

        name.setText("Newbie");
        activity.findViewById(R.id.button_create).performClick();
        onTheMap(activity, "Newbie");
        assertEquals(2, s.charactersOf(s.accounts.get("player")).size());
    }

    /** Job 20: the card's delete asks for the birth date and the card goes; a pending deletion is cancelled. */
    @Test
    public void deletingAndKeepingACharacter() throws Exception {
        s.addCharacter("player", "Doomed", 1).deleteDate = (int) (System.currentTimeMillis() / 1000) + 3600;
        c_main_activity activity = NetRun.characters(s);
        View doomed = NetRun.card(activity, "Doomed");
        assertEquals(View.GONE, doomed.findViewById(R.id.button_delete).getVisibility());
        doomed.findViewById(R.id.button_dontdelete).performClick();
        NetRun.until(() -> doomed.findViewById(R.id.button_dontdelete).getVisibility() == View.GONE);
        assertEquals(0, s.characters.values().stream().filter(c -> c.name.equals("Doomed")).findFirst().get().deleteDate);

        NetRun.card(activity, "Tester").findViewById(R.id.button_delete).performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        View form = shadowOf(popup).getView();
        assertEquals("19710101", ((EditText) form.findViewById(R.id.editText1)).getText().toString());
        form.findViewById(R.id.button1).performClick();
        NetRun.until(() -> NetRun.card(activity, "Tester") == null && NetRun.card(activity, "Doomed") != null);
        assertEquals(1, s.charactersOf(s.accounts.get("player")).size());
    }
}
