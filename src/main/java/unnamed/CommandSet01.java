package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class CommandSet01 {
    public int calls;
    public Object[] last;

    public void readFile(RarArchive p0, FileHolder p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
