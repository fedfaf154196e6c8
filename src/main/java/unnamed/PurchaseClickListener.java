/*
 * On click, sends a PoolEntry for the current player, passing 4 when the player is premium and 3
 * otherwise.
 */
package unnamed;

import android.view.View;

public class PurchaseClickListener implements View.OnClickListener
{
    /**
     * The panel argument is not kept.
     */
    public PurchaseClickListener(DebugTrace outer) {}
    
    
    @Override
    public void onClick(View view)
    {
        PacketConnection connection = AppContext.connection;
        
        PcUnit player = AppContext.session.player;
        
        final int id = player.id;
        final boolean premium = player.premium;
        PoolEntry entry = new PoolEntry(id, premium ? 4 : 3, null);
        if (connection == null) throw null;
        connection.send(entry);
    }
}
