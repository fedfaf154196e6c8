package unnamed;

/** TODO */
public class MessageTable {
    public int getMessage(int p0) {
        return 0;
    }

}
