package unnamed;

/**
 * What a touch on the game view sends: a walk to a cell (x, y, 20: 0x0085), or an action on a
 * unit (id, action, null: 0x0089), as swipes up and down do.
 */
public class SimulateTouchPacket extends PoolEntry {
    public SimulateTouchPacket(short x, short y, int type) {
        super(x, y, type);
    }

    public SimulateTouchPacket(int unitId, int action, ActionTable table) {
        super(unitId, action, table);
    }
}
