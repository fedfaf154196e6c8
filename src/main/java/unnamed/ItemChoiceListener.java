package unnamed;

import android.content.DialogInterface;

/**
 * Sends the index fixed at construction, ignoring the owner and the clicked position.
 */
public class ItemChoiceListener implements DialogInterface.OnClickListener
{
    public final int index;

    public ItemChoiceListener(InviteDialogPacket owner, int index)
    {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface ignored, int indexIgnored)
    {
        PacketConnection connection = AppContext.connection;
        OutgoingPacket packet = new OutgoingPacket(this.index,
                false, 29);
        if (connection == null) {
            new ConstantHelper().getIntrinsicHeight();
            return;
        }
        // The packet is built even when there is no connection, but it is only sent when one
        // exists.
        connection.send(packet);
    }
}
