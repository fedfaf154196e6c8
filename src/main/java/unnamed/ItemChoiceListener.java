package unnamed;

import android.content.DialogInterface;

/**
 * Sends the index fixed at construction, ignoring the owner and the clicked position. Built for an
 * inventory item, it performs the action picked from the item's action menu instead.
 */
public class ItemChoiceListener implements DialogInterface.OnClickListener
{
    public final int index;
    /** The inventory item whose action menu this listener serves; null for the invite dialog. */
    public InventoryItemView item;

    public ItemChoiceListener(InviteDialogPacket owner, int index)
    {
        this.index = index;
    }

    /** The item action menu: the chosen entry's action is performed on the item. */
    public ItemChoiceListener(InventoryItemView item)
    {
        this.index = -1;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface ignored, int indexIgnored)
    {
        if (this.item != null) {
            this.item.performAction(this.item.actions[indexIgnored], -1);
            return;
        }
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
