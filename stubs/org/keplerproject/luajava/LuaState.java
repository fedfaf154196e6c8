/*
 * Stand-in for the LuaJava library (org.keplerproject.luajava): LuaState, a Lua state driven
 * through a value stack as in the Lua C API. It hands on to LuaJ (org.luaj.vm2), which runs the
 * Lua. Lua strings stay raw bytes (LuaString); toBytes gives them back undecoded, so CP949 text
 * survives until the caller decodes it.
 */
package org.keplerproject.luajava;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;

/**
 * A Lua state: LuaJ's global table and a value stack. Positive indices count from the bottom of
 * the current call frame (1 is the first slot), negative ones from the top (-1 is the top). An
 * index past either end is "none": it is neither nil nor anything else.
 */
public class LuaState {
    public static final int LUA_MULTRET = -1;

    public static final int LUA_TNONE = -1;

    public static final int LUA_ERRRUN = 2;
    public static final int LUA_ERRSYNTAX = 3;

    public Globals globals;
    public final ArrayList<LuaValue> stack = new ArrayList<LuaValue>();
    /** Position in stack of slot 1 of the current call frame. */
    public int base;

    LuaState(Globals globals) {
        this.globals = globals;
    }

    /** Opens the standard libraries (base, package, bit32, table, string, coroutine, math, io, os). */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
    }

    /** Drops the stack and the globals; the state is not used afterwards. */
    public void close() {
        stack.clear();
        base = 0;
        globals = null;
    }

    // stack positions

    private int position(int idx) {
        return idx > 0 ? base + idx - 1 : stack.size() + idx;
    }

    /** The value at idx, or null for a "none" index. */
    private LuaValue value(int idx) {
        int p = position(idx);
        if (p < base || p >= stack.size())
            return null;
        return stack.get(p);
    }

    private void push(LuaValue v) {
        stack.add(v == null ? LuaValue.NIL : v);
    }

    private LuaValue popValue() {
        return stack.remove(stack.size() - 1);
    }

    public int getTop() {
        return stack.size() - base;
    }

    /** Pops n values from the top of the stack. */
    public void pop(int n) {
        for (int i = 0; i < n && stack.size() > base; i++)
            popValue();
    }

    // pushing

    public void pushNil() {
        push(LuaValue.NIL);
    }

    public void pushString(String s) {
        push(s == null ? LuaValue.NIL : LuaValue.valueOf(s));
    }

    public void pushInteger(int n) {
        push(LuaValue.valueOf(n));
    }

    public void pushNumber(double n) {
        push(LuaValue.valueOf(n));
    }

    public void newTable() {
        push(new LuaTable());
    }

    // tables and globals

    /** Pushes the global name. */
    public void getGlobal(String name) {
        push(globals.get(name));
    }

    /** Pops a value and makes it the global name. */
    public void setGlobal(String name) {
        globals.set(name, popValue());
    }

    /** Pops a key and pushes t[key], t being the value at idx (before the pop). */
    public void getTable(int idx) {
        LuaValue t = value(idx);
        LuaValue k = popValue();
        push(t.get(k));
    }

    /** Pops a value and a key and sets t[key] = value, t being the value at idx (before the pops). */
    public void setTable(int idx) {
        LuaValue t = value(idx);
        LuaValue v = popValue();
        LuaValue k = popValue();
        t.set(k, v);
    }

    /**
     * Pops a key and pushes the next key and value of the table at idx (before the pop). At the end
     * of the table nothing is pushed and 0 is returned.
     */
    public int next(int idx) {
        LuaValue t = value(idx);
        LuaValue k = popValue();
        Varargs n = t.next(k);
        if (n.arg1().isnil())
            return 0;
        push(n.arg1());
        push(n.arg(2));
        return 1;
    }

    // types and conversions

    public int type(int idx) {
        LuaValue v = value(idx);
        return v == null ? LUA_TNONE : v.type();
    }

    public String typeName(int type) {
        return type == LUA_TNONE ? "no value" : LuaValue.TYPE_NAMES[type];
    }

    public boolean isNil(int idx) {
        LuaValue v = value(idx);
        return v != null && v.isnil();
    }

    public boolean isTable(int idx) {
        LuaValue v = value(idx);
        return v != null && v.istable();
    }

    /** A number or numeric string as a double, otherwise 0. */
    private double toNumber(int idx) {
        LuaValue v = value(idx);
        if (v == null)
            return 0;
        LuaValue n = v.tonumber();
        return n.isnil() ? 0 : n.todouble();
    }

    /** A number or numeric string truncated to an int, otherwise 0. */
    public int toInteger(int idx) {
        return (int) (long) toNumber(idx);
    }

    /** A string or a number as text, otherwise null. */
    public String toString(int idx) {
        LuaValue v = value(idx);
        if (v == null || !v.isstring())
            return null;
        return v.tojstring();
    }

    /** The raw bytes of a string (or of a number's text), otherwise null. */
    public byte[] toBytes(int idx) {
        LuaValue v = value(idx);
        if (v == null || !v.isstring())
            return null;
        LuaString s = v.strvalue();
        byte[] bytes = new byte[s.m_length];
        s.copyInto(0, bytes, 0, bytes.length);
        return bytes;
    }

    /** False for nil, false and a "none" index, true for anything else. */
    public boolean toBoolean(int idx) {
        LuaValue v = value(idx);
        return v != null && v.toboolean();
    }

    // loading and calling

    /**
     * Compiles a chunk (Lua source, or a LuaJ binary chunk) and pushes it as a function; returns 0.
     * On an error pushes the message and returns LUA_ERRSYNTAX.
     */
    public int LloadBuffer(byte[] buff, String name) {
        try {
            push(globals.load(new ByteArrayInputStream(buff), name, "bt", globals));
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRSYNTAX;
        }
    }

    /**
     * Calls the function below the nArgs arguments on top of the stack and pushes nResults results
     * (all of them for LUA_MULTRET); returns 0. On an error pushes the message instead and returns
     * LUA_ERRRUN. errFunc is not supported and must be 0.
     */
    public int pcall(int nArgs, int nResults, int errFunc) {
        int f = stack.size() - nArgs - 1;
        try {
            call(nArgs, nResults);
            return 0;
        } catch (LuaError e) {
            while (stack.size() > f)
                popValue();
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRRUN;
        }
    }

    /** Calls the function below the nArgs arguments on top of the stack, as pcall without the catch. */
    public void call(int nArgs, int nResults) {
        int f = stack.size() - nArgs - 1;
        LuaValue[] args = new LuaValue[nArgs];
        for (int i = 0; i < nArgs; i++)
            args[i] = stack.get(f + 1 + i);
        LuaValue fn = stack.get(f);
        while (stack.size() > f)
            popValue();
        Varargs r = fn.invoke(LuaValue.varargsOf(args));
        int n = nResults == LUA_MULTRET ? r.narg() : nResults;
        for (int i = 1; i <= n; i++)
            push(r.arg(i));
    }

    /**
     * Pushes a Lua function that runs f. Each call gets its own frame: slot 1 holds the function,
     * the Lua arguments follow from slot 2, and the top values f.execute() counts are the results.
     * An exception f throws is raised as a Lua error.
     */
    public void pushJavaFunction(final JavaFunction f) {
        push(new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                int savedBase = base;
                int frame = stack.size();
                push(this);
                for (int i = 1; i <= args.narg(); i++)
                    push(args.arg(i));
                base = frame;
                try {
                    int n = f.execute();
                    int top = stack.size();
                    n = Math.max(0, Math.min(n, top - frame));
                    LuaValue[] results = new LuaValue[n];
                    for (int i = 0; i < n; i++)
                        results[i] = stack.get(top - n + i);
                    return LuaValue.varargsOf(results);
                } catch (LuaError e) {
                    throw e;
                } catch (RuntimeException e) {
                    // As in LuaJava, a Java exception in the function is a Lua error.
                    throw new LuaError(e);
                } finally {
                    while (stack.size() > frame)
                        popValue();
                    base = savedBase;
                }
            }
        });
    }
}
