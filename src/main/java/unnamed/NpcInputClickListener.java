package unnamed;

import android.view.View;
import android.widget.EditText;

import com.motroline.andro.R;

/**
 * The OK of the NPC's input box: sends what was typed to the NPC that asked, a number (0x143) or
 * a text (0x1D5), and closes the box.
 */
public class NpcInputClickListener implements View.OnClickListener {
    public final NpcInputDialog dialog;

    public NpcInputClickListener(NpcInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EditText input = (EditText) this.dialog.contentLayout.findViewById(R.id.editText1);
        String text = input.getText().toString();
        // The NPC that speaks is the one whose message window is open.
        int npcId = AppContext.activity.screen.confirmDialog.pageNo;
        if (this.dialog.mode == NpcInputDialog.NUMBER) {
            int value;
            try {
                value = Integer.parseInt(text.trim());
            } catch (NumberFormatException e) {
                return;
            }
            AppContext.connection.send(new ItemEvent(npcId, value, 4));
        } else {
            AppContext.connection.send(new OutgoingPacket(npcId, text));
        }
        input.setText(null);
        if (this.dialog.alertDialog != null)
            this.dialog.alertDialog.dismiss();
    }
}
