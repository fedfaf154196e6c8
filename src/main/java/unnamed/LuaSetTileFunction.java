/*
 * A Lua-callable function that reads integers at stack positions 2, 3 and 4 as x, y and tile,
 * wraps them in an ItemEvent and sends it over the shared game connection. It then pushes nil and
 * returns 1, so Lua receives one result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public class LuaSetTileFunction extends JavaFunction {
    public final ActionPlayer player;

    public LuaSetTileFunction(ActionPlayer player, LuaState state) {
        super(state);
        this.player = player;
    }

    @Override
    public int execute() {
        // Fails with NullPointerException before the stack is read if no player was given.
        Objects.requireNonNull(this.player);
        LuaState L = this.L;
        if (L == null) {
            new KeyedCipher().configure((byte) 2, (byte) 2);
            return -7;
        }
        int x = L.toInteger(2);

        LuaState L2 = this.L;
        if (L2 == null) {
            ArrayList<ItemRecord2> dst = new ArrayList<>();
            new ViewPagerScreen().setRecords(dst);
            return 6;
        }
        int y = L2.toInteger(3);

        LuaState L3 = this.L;
        if (L3 == null) {
            new ChatroomCreateActivity().reset();
            return 7;
        }
        int tile = L3.toInteger(4);

        PacketConnection conn = GameContext.connection;

        // y and tile are narrowed to short and wrap outside -32768..32767, e.g. 40000 becomes
        // -25536; x stays an int.
        ItemEvent event = new ItemEvent(x, (short) y, (short) tile);

        if (conn == null) {
            new HelperH().setRotation(Float.intBitsToFloat(0xFFFFFFFB));
            return -4;
        }
        conn.send(event);
        LuaState L4 = this.L;
        if (L4 == null) {
            new KeyTable().clear();
            return -3;
        }
        // The nil is pushed only after the send, so it is the single value the return of 1
        // reports.
        L4.pushNil();
        return 1;
    }
}
