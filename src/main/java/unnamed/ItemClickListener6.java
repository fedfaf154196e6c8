package unnamed;

import android.view.View;

/**
 * Sends the entered text over the connection when clicked.
 */
public class ItemClickListener6 implements View.OnClickListener {

	public final DialogInputItem item;
	
	public  ItemClickListener6(DialogInputItem item) {
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if(item == null) {new KeyTableCipher().report((byte)6,(byte)7);return;}
		String msg = item.getInputText();
		// A null text sends nothing, but an empty string is still sent.
		if(msg == null) {
			return;
		}
		PacketConnection conn = AppContext.connection;
		// The packet pairs the id of the NPC whose message window is open with the text.
		TextMessage packet =new TextMessage(AppContext.activity.screen.confirmDialog.pageNo, msg);
		if(conn == null) {new AlphaHandler().onStateChange(new int[4]);return;}
		conn.send(packet);
	}

}
