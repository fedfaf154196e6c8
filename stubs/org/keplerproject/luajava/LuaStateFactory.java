/*
 * Stand-in for the LuaJava library (org.keplerproject.luajava): LuaStateFactory, which makes
 * Lua states. Each state hands on to LuaJ (org.luaj.vm2), which runs the Lua.
 */
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.compiler.LuaC;

/** Makes new Lua states over a fresh LuaJ global table. */
public class LuaStateFactory {

    /**
     * A new state with no standard library opened (openLibs adds them); it can already load
     * Lua source and LuaJ binary chunks.
     */
    public static LuaState newLuaState() {
        Globals globals = new Globals();
        LoadState.install(globals);
        LuaC.install(globals);
        return new LuaState(globals);
    }
}
