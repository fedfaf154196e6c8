/*
 * Sends the stored choice as a PacketBuilder over App.connection when a dialog button is clicked;
 * the button index passed to onClick does not affect what is sent.
 */
package unnamed;

import android.content.DialogInterface;

public class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int choice;

    public ChoiceClickListener(int choice) {
        this.choice = choice;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        final PacketConnection connection = App.connection;
        final PacketBuilder out = new PacketBuilder(this.choice, false, 19);
        if (connection == null) {
            new ActionHelper().combine((byte) 0, (byte) 7);
            return;
        }
        connection.send(out);
    }
}
