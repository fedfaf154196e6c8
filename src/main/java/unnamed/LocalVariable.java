package unnamed;

/**
 * A local variable of a Lua function from the dump's debug data: its name and the range of
 * instructions (start and end) it is alive in.
 */
public class LocalVariable {
    public final LuaPrototype owner;
    public final String name;
    public final int startPc;
    public final int endPc;

    public LocalVariable(LuaPrototype owner, String name, int startPc, int endPc) {
        this.owner = owner;
        this.name = name;
        this.startPc = startPc;
        this.endPc = endPc;
    }
}
