/*
 * Lua-callable function that reads Lua stack arguments 3 through 6 as integers and builds a
 * PoolEntry from them. It sends that entry on the game connection, then pushes nil as its single
 * result.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public class LuaRectFunction extends JavaFunction {

    public final ActionPlayer player;

    public LuaRectFunction(ActionPlayer player, LuaState L) {
        super(L);
        this.player = player;
    }

    @Override
    public int execute() {
        Objects.requireNonNull(this.player);

        if (this.L == null) {
            OffsetPoint p = new OffsetPoint();
            BaseUnit unit = new BaseUnit();
            new CoordinateSender().send(unit, 4, p);
            return 5;
        }

        this.L.toInteger(2);

        if (this.L == null) {
            new SeededByteMixer().mix((byte) 5, (byte) 1);
            return 6;
        }
        
        int b = this.L.toInteger(3);

        if (this.L == null) {
            new PairedByteMixer().combine((byte) 7, (byte) 6);
            return 6;
        }
        
        int c = this.L.toInteger(4);

        if (this.L == null) {
            new CachedResource().release();
            return -8;
        }
        
        int d = this.L.toInteger(5);

        if (this.L == null) {
            OffsetPoint p = new OffsetPoint();
            UnitInteractionHandler handler = new UnitInteractionHandler();
            handler.updateFacing(p);
            return -6;
        }

        int e = this.L.toInteger(6);
        PacketConnection conn = GameContext.connection;

        // The arguments reach the constructor in the order 4, 3, 5, 6; for arguments 3 to 6 of 20,
        // 30, 40 and 50 the entry is PoolEntry(30, 20, 40, 50).
        PoolEntry packet = new PoolEntry(c, b, d, e);

        if (conn == null) {
            PositionAdapter adapter = new PositionAdapter();
            adapter.getCount();
            return -3;
        }

        conn.send(packet);

        if (this.L == null) {
            CompositeKey key = new CompositeKey();
            key.hashCode();
            return -7;
        }

        // Returning 1 tells LuaJava that one value, the pushed nil, is the function's result.
        this.L.pushNil();
        return 1;
    }

}
