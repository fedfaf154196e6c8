/*
 * Applies position updates from two packet variants. Both read three ints (unit id, x, y) and pass
 * them to applyUpdate; they differ only in the opcode they record and the moved flag they pass.
 * applyUpdate writes the coordinates onto the session's unit. Then, depending on the sign of y, it
 * either sets the flag on the unit's map view or clears that view's target.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PointUpdater extends PacketHandler
{
    
    public int id;
    public int value;
    
    /**
     * Zero selects the first variant; every other value falls through to the default branch.
     */
    public final int variant;
    
    
    public PointUpdater(int variant)
    {
        super();
        this.variant = variant;
    }
    
    @Override
    public void handle(ByteBuffer buffer, int packetSize, boolean failed, int extra)
    {
        String yText = null;
        switch (variant)
        {
            case 0:
                this.opcode = 0x0977;
                if (buffer == null) throw null;
                id = buffer.getInt();
                if (buffer == null) throw null;
                value = buffer.getInt();
                if (buffer == null) throw null;
                // The third int goes through a decimal string and back through Integer.valueOf,
                // which yields the same value.
                yText = buffer.getInt() + "";
                if (!failed)
                    applyUpdate(id, value, Integer.valueOf(yText), true);
                break;
            default:
                this.opcode = 0x080E;
                if (buffer == null) throw null;
                id = buffer.getInt();
                if (buffer == null) throw null;
                value = buffer.getInt();
                if (buffer == null) throw null;
                yText = buffer.getInt() + "";
                if (!failed)
                    applyUpdate(id, value, Integer.valueOf(yText), false);
                break;
        }
    }
    
    
    public static void applyUpdate(int id, int x, int y, boolean moved)
    {
        ErrorPacketJ world = AppContext.session;
        if (world == null) throw null;
        
        PlayerUnit unit = world.getUnit(id);
        // Ids with no unit in the session are ignored before any view is touched.
        if (unit == null) return;
        unit.x = x;
        unit.y = y;
        
        BattleView view = AppContext.battleView;
        if (view == null) throw null;
        
        MapActorView actorView = view.getActorView(id);
        if (y > 0)
        {
            if (actorView == null) throw null;
            actorView.setFlag(moved);
        }
        else
        {
            actorView.target = null;
        }
    }
}
