/*
 * Wraps the Lua error string on the stack top and dumps the stack when created.
 */
package unnamed;

import org.keplerproject.luajava.LuaState;

public class LuaParseException extends Exception {
    public LuaParseException(LuaState luaState) {
        super("Failed to parse LUA file: " + luaState.toString(-1));
        StringTable.dumpStack(luaState);
    }
}
