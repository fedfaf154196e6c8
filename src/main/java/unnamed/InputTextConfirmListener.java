/*
 * On any dialog button, sends the EditText's current text as a PacketBuilder with 0 and null, and
 * sends nothing when the field or the connection is null.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public class InputTextConfirmListener implements DialogInterface.OnClickListener {

    public final EditText input;

    public InputTextConfirmListener(GuildBasicScreen screen, EditText input) {
        this.input = input;
    }

    @Override public void onClick(DialogInterface dialog, int button) {
        if (input == null) { return; }
        // The text is read at click time, so it includes edits made up to the click.
        String message = input.getText().toString();
        PacketConnection connection = AppContext.connection;
        PacketBuilder builder = new PacketBuilder(message, 0, null);
        if (connection == null) { return; }
        connection.send(builder);
    }
}
