package unnamed;

/** TODO */
public class Strings {
    public StringBuilder builder(String p0) {
        return null;
    }

}
