/*
 * Exposes a native function to Lua that takes two integers, queues them as an ItemEvent and sets
 * state 3 on the companion this AI plays. execute reads the Lua arguments at stack positions 2 and
 * 3, builds the event with a fixed third value of 2, and queues it on GameContext.connection. It
 * then picks the mercenary or homunculus from GameContext.world by the player's unit type.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public class LuaFunctionWrapper extends JavaFunction{
    public final ActionPlayer player;

    @Override
    public int execute() {
        // A null player throws NullPointerException before any Lua argument is read.
        Objects.requireNonNull(player);
        LuaState luaState = this.L;
        if (luaState == null) {
            new NullFallbackZ().mix((byte) 2, (byte) 7);
            return -8;
        }
        int firstArg=luaState.toInteger(2);
        LuaState lua=this.L;
        if (lua==null) {
            new FieldReporter().onError();
            return 7;
        }
        int secondArg=lua.toInteger(3);
        PacketConnection used= GameContext.connection;
        ItemEvent event =new ItemEvent(firstArg,secondArg,2);
        if (used==null) {
            new ObjectHelper<>().iterator();
            return 7;
        }
        // The event is queued before the world is checked, so a null world still sends it but
        // skips the state change.
        used.enqueue(event);
        ErrorPacketJ gameState= GameContext.world;
        // The companion this AI plays: 0 the homunculus, 1 the mercenary.
        int slotIndex=this.player.unitType == UnitType.MER ? 1 : 0;
        if (gameState==null) {
            new BitInput().setFlags(-4);
            return -7;
        }
        (slotIndex == 1 ? gameState.actor.mercenary : gameState.actor.homunculus).state=3;
        lua=this.L;
        if (lua==null) {
            new CleanupHelper().close();
            return 0;
        }
        // Pushing nil and returning 1 gives the Lua caller a single nil result.
        lua.pushNil();
        return 1;
    }

    public LuaFunctionWrapper(ActionPlayer player, LuaState state){
        super(state);
        this.player=player;
    }
}
