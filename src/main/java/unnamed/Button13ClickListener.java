package unnamed;

import android.view.View;

/**
 * Ability panel: the status button, shown while the player has a cart, a falcon or a mount (its
 * text names which), asks the server to take it off (0x012A, no body) and closes the panel; the
 * server's state change (0x229) brings the button up to date.
 */
public class Button13ClickListener implements View.OnClickListener {

    public final DebugTrace trace;

    public Button13ClickListener(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        trace.close();
        PacketConnection connection = AppContext.connection;
        if (connection != null) connection.send(new PacketBuilder(0x012A));
    }
}
