/*
 * Click handler for the party button: when the session has no slot table it asks the player
 * whether to organize a party, otherwise it resets the panel it was built with and then shows the
 * party panel held by the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

public class PartyInviteClickListener implements View.OnClickListener {
	/**
	 * Panel reset on each click made while in a party; onClick uses it as a DialogPanel.
	 */
	public final DebugTrace debugTrace;

public PartyInviteClickListener(DebugTrace debugTrace) {
    this.debugTrace = debugTrace;
}

@Override
public void onClick(View view) {
    // A null party table means the player is not in a party.
    if (GameContext.session.state.slotTable == null) {

        AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.activity);
        if(builder == null){
            new PartyScreen().open();
            return;
        }

        builder.setTitle(null);
        if(builder == null){
            new KeyTableCipher().mixFirst((byte)1, (byte)1);
            return;
        }

        builder.setMessage("You are not in a party. Do you want to organize your own?");

        // Yes hands off to PartyOkListener, which gets this listener; No has no listener, so that
        // button only closes the dialog.
        PartyOkListener okListener = new PartyOkListener(this);
        if(builder == null){
            new TableCipher().close();
            return;
        }

        builder.setPositiveButton("Yes", okListener);
        if(builder == null){
            Bundle bundle = new Bundle();
            new PanelStateSaver().onCreate(bundle);
            return;
        }

        builder.setNegativeButton("No", null);
        if(builder == null) {
            new SeededByteMixer().mix((byte)7, (byte)6);
            return;
        }

        builder.show();
        return;
    }

    DialogPanel panel = this.debugTrace;
    if(panel == null){
        new ConstantHelper().getColorFilter();
        return;
    }

    // The held panel is reset before the party panel is looked up and shown.
    panel.reset();
    panel = GameContext.activity.party.partyPanel;
    if(panel == null){
        new ActionHelper().report((byte)4, (byte)5);

        return;
    }
        panel.show();
}
}
