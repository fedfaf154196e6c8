/*
 * Stand-in for the LuaJava library (org.keplerproject.luajava): CPtr, the holder of a native
 * pointer. The Lua behind this stand-in is LuaJ, so no native pointer exists; the peer stays 0.
 */
package org.keplerproject.luajava;

/** Holds the address of a native object; LuaJ needs none, so the peer is 0. */
public class CPtr {
    public long peer;

    public CPtr() {
    }

    /** Returns the native address held, 0 here. */
    public long getPeer() {
        return peer;
    }
}
