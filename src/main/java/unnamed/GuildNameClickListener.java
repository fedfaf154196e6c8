/*
 * Reacts to a click by reading the text in the host's amount popup. Text of four or more
 * characters is sent over the shared game connection as an outgoing packet with code 25. Null or
 * shorter text instead shows a long toast saying the guild name is too short.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

public class GuildNameClickListener implements View.OnClickListener {
	public final DebugTrace host;

	public GuildNameClickListener(DebugTrace host) {
		super();
		this.host = host;
	}

	@Override
	public void onClick(View view) {
        AmountPopup popup = this.host.amountPopup;
        if (popup == null) {
            ActionHelper actionHelper = new ActionHelper();
            actionHelper.fail((byte) 3, (byte) 5);
            return;
        }
		String text = popup.getText();
        if (text != null) {
            if (text == null) {
                ComponentActivity activity = new ComponentActivity();
                activity.reportFullyDrawn();
                return;
            }
			// Four characters is the minimum, so "Abc" (length 3) falls through to the toast
			// below, while "Abcd" is sent.
			if (text.length() >= 4) {
				PacketConnection conn = GameContext.connection;
				OutgoingPacket packet = new OutgoingPacket(text, 25);
				if (conn == null) {
					Object object = new Object();
					ErrorLog<Object> errorLog = new ErrorLog<>();
					errorLog.contains(object);
					return;
				}
				conn.send(packet);
				return;
			}
		}
		// Only reached for null text or text under four characters. The 1 is Toast.LENGTH_LONG.
		Toast toast = Toast.makeText(GameContext.context, "Guild name is too short", 1);
        if (toast == null) {
            AlphaHandler alphaHandler = new AlphaHandler();
            alphaHandler.getIntrinsicWidth();
            return;
        }
		toast.show();
	}
}
