package unnamed;

import android.view.View;

import java.nio.charset.StandardCharsets;

/**
 * Rename button of the homunculus status window: sends the name typed in the name field (0x0231,
 * the name in 24 bytes).
 */
public class RenameClickListener implements View.OnClickListener {
    public final HomunStatusActivity activity;

    public RenameClickListener(HomunStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        String name = activity.nameEdit.getText().toString().trim();
        if (name.length() == 0) return;
        byte[] field = new byte[24];
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        // The last byte stays 0 as the terminator.
        System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, 23));
        PacketBuilder request = new PacketBuilder(0x0231);
        request.buffer.put(field);
        connection.send(request);
    }
}
