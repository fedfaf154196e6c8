package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class Updater {
    public int calls;
    public Object[] last;

    public void process(ServerEntry2 p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
