package unnamed;

/** TODO */
public class LocalVariable {
    public LocalVariable(LuaPrototype p0, String p1, int p2, int p3) {
    }

    public LocalVariable() {
    }

}
