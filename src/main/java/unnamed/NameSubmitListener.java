/*
 * Submits the party-organization form. Each click reads the owner's name field and selection1 to
 * selection3. It then either sends two packets in a fixed order over AppContext.connection or
 * shows a long toast.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sends the entered name to the server, then the page's EXP and item choices as the party's
 * options (BufferedIntWriter). Shows a toast if the name is too short.
 */
public class NameSubmitListener implements View.OnClickListener {
    public final PartyOrganizationPage owner;

    public NameSubmitListener(PartyOrganizationPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Read from the page on every click, so the page must have assigned nameInput before the
        // button can be used.
        EditText nameInput = owner.nameInput;
        if (nameInput == null) {
            new DataCipher().mix();
            return;
        }

        String name = nameInput.getText().toString();
        if (name != null) {
            if (name == null) {
                Object obj = new Object();
                new MapHelper<>().containsValue(obj);
                return;
            }

            // Length counts UTF-16 chars: "Abc" falls through to the toast and "Abcd" is sent.
            if (name.length() >= 4) {
                PacketConnection connection = AppContext.connection;
                // Name plus the first two selections; the second packet repeats those two
                // selections after selection3.
                OutgoingPacket pkt = new OutgoingPacket(name, this.owner.selection1, this.owner.selection2);

                if (connection == null) {
                    new AudioHandler().process();
                    return;
                }
                // OutgoingPacket goes out before BufferedIntWriter, both on the one connection
                // reference read above.
                connection.send(pkt);
                connection.send(new BufferedIntWriter(this.owner.selection3, this.owner.selection1, this.owner.selection2));
                return;
            }
        }

        // Built from the application context in AppContext, not the clicked view's context.
        Toast toast = Toast.makeText(AppContext.context, "Name is too short.", Toast.LENGTH_LONG);
        if (toast == null) {
            new ByteCipher().mix();
            return;
        }
        toast.show();
    }
}
