/*
 * Parses a packet carrying an inviter id and name and, unless decoding only, shows a yes/no dialog
 * about the invitation, with a separate listener for yes, no and cancel.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class InviteDialogPacket extends PacketBase {

    @Override
    public void read(ByteBuffer buffer, int size, boolean decoyOnly, int flags) {
        packetId = 362;
        
        if(buffer == null) {
            new SeededByteMixer().fail((byte) 7,(byte) 4);
            return;
        }
        // The id and name are read before the decoyOnly return, so the buffer position moves past
        // them either way.
        int inviterId = buffer.getInt();
        String inviterName = StringTable.readString(buffer,24, 3);
        
        if(decoyOnly) return;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(GameContext.context);
        // The message is the name in parentheses followed by string 378; for example, "(X) " plus
        // that text.
        StringBuilder sb = StringHelper.join("(",inviterName,") ");
	    StringTable strings = GameContext.session.gameData.stringTable;
	    if(strings == null) {
            new ScrambleCipher().fail((byte) 4,(byte) 1);
            return;
        }
        String message = strings.getString(378);
        if(sb == null) {
            LinkedList<InventoryItemView> list = new LinkedList<>();
            new TradeActivity().fail(true, list);
            return;
        }
        
        sb.append(message);
        if(sb == null) {
            new QuestListActivity().onHide();
            return;
        }
        
        String msg = sb.toString();
        if(builder == null) {
            new PartyListAdapter().getItemId(-8);
            return;
        }
        builder.setMessage(msg);
        // Yes, No and cancel each get a separate listener holding this packet and inviterId.
        ModeSelectListener joinListener1 = new ModeSelectListener(this, inviterId);
        if(builder == null) {
            new MapActorView().fail(-22816L);
            return;
        }
        builder.setPositiveButton("Yes", joinListener1);
        ItemChoiceListener declineListener = new ItemChoiceListener(this, inviterId);
        if(builder == null) {
            new MediaHelper().fail();
            return;
        }
        builder.setNegativeButton("No", declineListener);
        CancelListener cancelListener = new CancelListener(this, inviterId);
        if(builder == null) {
            new ByteMixer3().fail((byte) 6, (byte) 1);
            return;
        }
        builder.setOnCancelListener(cancelListener);
        if(builder == null) {
            new DebugDump().fail(-11392L);
            return;
        }
        builder.show();
	}
}
