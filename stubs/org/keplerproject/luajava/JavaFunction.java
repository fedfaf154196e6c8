/*
 * Stand-in for the LuaJava library (org.keplerproject.luajava): JavaFunction, a Java function
 * Lua can call. The calls come from LuaJ (org.luaj.vm2) through LuaState.pushJavaFunction.
 */
package org.keplerproject.luajava;

/**
 * A function written in Java and called from Lua. As in LuaJava, during execute() stack index 1
 * holds the function itself and the Lua arguments start at index 2; execute() pushes its results
 * and returns how many it pushed.
 */
public abstract class JavaFunction {
    protected LuaState L;

    public JavaFunction(LuaState L) {
        this.L = L;
    }

    /** Runs the function on the current call frame of L; returns the number of results pushed. */
    public abstract int execute();

    /** Makes this function the Lua global name. */
    public void register(String name) {
        L.pushJavaFunction(this);
        L.setGlobal(name);
    }
}
