/*
 * Reads a one-byte packet and, unless dispatch is set, shows a confirmation dialog on the shared
 * activity. The dialog's message is string 1029 from the shared string table, OK goes to a
 * ConfirmOkClickListener built from this packet, and Cancel has no listener, so it only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public class ConfirmDialogPacket extends PacketHandler {
    @Override
    public void read(ByteBuffer reader, int i, boolean dispatch, int conn) {
        // The id is set on every read, before any early return.
        this.packetId = 595;
        if (reader == null) {
            Slot[] slots = new Slot[2];
            new SlotFiller().fill(slots);
            return;
        }
        // The byte is read only to advance the buffer; its value is not used.
        reader.get();
        // With dispatch true the byte is consumed but no dialog is built.
        if (dispatch) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);
        StringTable strings = AppContext.coordinates.resources.strings;
        if (strings == null) {
            new Counter().add(2);
            return;
        }
        String suffix = strings.get(1029);
        if (builder == null) {
            new StringTable().get(-4);
            return;
        }
        builder.setMessage(suffix);
        ConfirmOkClickListener listener = new ConfirmOkClickListener(this);
        if (builder == null) {
            new Pool<>().reserve(2);
            return;
        }
        builder.setPositiveButton("OK", listener);
        if (builder == null) {
            new Toggle().set(5, false);
            return;
        }
        builder.setNegativeButton("Cancel", null);
        if (builder == null) {
            new ValueBox<>().hashCode();
            return;
        }
        builder.show();
    }
}
