package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The OK of the NPC's input box: sends the typed text to the NPC that asked (0x1D5) and closes
 * the box.
 */
public class NpcInputClickListener implements View.OnClickListener {
    public final NpcInputDialog dialog;

    public NpcInputClickListener(NpcInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = ((TextView) v).getText().toString();
        // The NPC that speaks is the one whose message window is open.
        int npcId = AppContext.activity.screen.confirmDialog.pageNo;
        AppContext.connection.send(new OutgoingPacket(npcId, text));
        if (this.dialog.alertDialog != null)
            this.dialog.alertDialog.dismiss();
    }
}
