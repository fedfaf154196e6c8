/*
 * Click handler for a letter view. If the letter still has a cooldown, or carries at least one
 * item, it only shows string 2613 as a short toast. Otherwise it sends an ItemEvent built from the
 * letter record's uid and count with code 16 over the global network connection.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class ShowToastListener implements View.OnClickListener {
    public final LetterReadView letter;

    public ShowToastListener(LetterReadView letter) {
        this.letter = letter;
    }

    @Override
    public void onClick(View view) {
        // A null item array counts as empty; for example, cooldown 0 with items null goes to the
        // send branch, while cooldown 0 with one item shows the toast.
        if (this.letter.cooldown > 0 || (this.letter.items != null && this.letter.items.length > 0)) {
            ActivityHelper activity = AppContext.activity;
            StringTable strings = AppContext.data.tables.strings;
            if (strings == null) {
                KeyTable keyTable = new KeyTable();
                keyTable.configure((byte) 4, (byte) 4);
                return;
            }
            // Uses the global activity as the context and string 2613 from the string table as the
            // text.
            Toast toast = Toast.makeText(activity, strings.get(2613), Toast.LENGTH_SHORT);
            if (toast == null) {
                LayerDecoder decoder = new LayerDecoder();
                decoder.chunkId();
                return;
            }
            toast.show();
        } else {
            PacketConnection conn = AppContext.network;
            // Sends the letter's id and count with event code 16.
            ItemEvent packet = new ItemEvent((int) this.letter.record.uid, this.letter.record.count, 16);
            if (conn == null) {
                ActionHelper actionHelper = new ActionHelper();
                actionHelper.decode((byte) 1, (byte) 3);
                return;
            }
            conn.send(packet);
        }
    }
}
