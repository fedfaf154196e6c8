package unnamed;

/** TODO */
public class RegisterFile {
    public int registers;

    public RegisterFile(LuaUndumper p0, Object p1) {
    }

    public RegisterFile() {
    }

    public void setRegister(int p0, SortKey p1) {
    }

    public int encodeKey(int p0) {
        return 0;
    }

    public SortKey getRegister(int p0) {
        return null;
    }

    public int dump(SortKey p0, int p1, boolean p2, boolean p3, boolean p4) {
        return 0;
    }

}
