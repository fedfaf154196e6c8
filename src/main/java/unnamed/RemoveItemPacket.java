/*
 * Handles packet 0x0184 by reading an id and a category. Unless unk is set or there is no
 * inventory, it removes the first entry with that owner id from the pending list (category 0) or
 * the history list (any other value). It then refreshes the dialog if it is showing.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RemoveItemPacket extends PacketHandler
{
	@Override
	public void read(ByteBuffer b, int size, boolean unk, int frag)
	{ 
		packetId = 0x0184; 
	
		
		int itemId = b.getInt();
		int cat = b.getInt();
	
		if (unk)
			return;
		
		
		if (AppContext.world.session.inventory == null)
			return;
	
		
		if (cat == 0)
		{
			for (int i = 0; i < AppContext.world.session.inventory.pending.size(); i++)
			{
				if (AppContext.world.session.inventory.pending.get(i).ownerId == itemId)
				{
					AppContext.world.session.inventory.pending.remove(i);
					
					break;
				}
			}
		
		}
		
		else
		{
			for (int i = 0; i < AppContext.world.session.inventory.history.size(); i++)
			{
				if (AppContext.world.session.inventory.history.get(i).ownerId == itemId)
				{
					AppContext.world.session.inventory.history.remove(i);
					
					break;
				}
			}
		}
		
		
		DialogPanel dialog = AppContext.activity.layers.dialog;
		
		if (dialog != null && dialog.isShowing())
			dialog.refresh();
		
	}
}
