/*
 * Handles the choice picked for one party row. Choice 0 opens a Yes/No dialog asking whether to
 * pass the party leadership to the row's name, with LeadershipConfirmListener on Yes. Choice 1
 * sends a PacketBuilder made from the row's id and name over GameContext.connection. Any other
 * value does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class LeadershipDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The party row that both choices act on; LeadershipConfirmListener is handed this listener,
	 * which holds it.
	 */
	public final RowHolder row;

	public LeadershipDialogListener(PartyScreen partyScreen, RowHolder row) {
		this.row = row;
	}
   	 	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
           	// ask for confirmation before handing over the leadership
           	AlertDialog.Builder b = new AlertDialog.Builder(GameContext.context);
           	if (b == null) {
           		new ErrorPacketJ().fail((byte)5, (byte)3);
           		return;
           	}
           	// The dialog has no title; the question is its message.
           	b.setTitle(null);
           	StringBuilder sb = StringHelper.startBuilder("Do you really want to change party leadership to ");           	
           	String name = row.entry.name;
           	if (sb == null) {
           		new SceneDrawState().clone();
           		return;
           	}
           	sb.append(name);
           	
           	if (sb == null) {
           		new ByteMixer4().fail((byte)5, (byte)3);
           		return;
           	}
           	sb.append(" ?");
           	
           	if (sb == null) {
           		new AlphaHandler().getCurrent();
           		return;
           	}
           	String content = sb.toString();
           	if (b == null) {
           		new ByteScrambler().fail((byte)1, (byte)5);
           		return;
           	}
           	b.setMessage(content);
           	
           	LeadershipConfirmListener confirmListener = new LeadershipConfirmListener(this);
            if (b == null) {
            	EffectTexture e = new EffectTexture();
            	new CoordinateSender().send(e);
            	return;
            }
            // Only Yes leads on to confirmListener; No has no listener and just closes the dialog.
            b.setPositiveButton("Yes",confirmListener);
            if (b == null) {
            	new ByteHelper().fail();
            	return;
            }
            b.setNegativeButton("No",null);
            if (b == null) {
            	new BattleView().selectNearestUnit();
            	return;
            }
            b.show();
            break;
        case 1:
            PacketConnection connection = GameContext.connection;
        	// Sent at once, without the confirmation that choice 0 asks for.
        	PacketBuilder resp = new PacketBuilder(row.entry.id, row.entry.name);
        	if (connection == null) {
        		new TradeActivity().fail();
        		return;
        	}
        	connection.send(resp);
            break;
        }
    }
};
