package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class DialogHost implements Runnable {
    public int calls;
    public Object[] last;

    @Override
    public void run() {
        this.calls++;
    }

    public DialogHost(CoordinateSender p0, boolean[] p1, boolean[] p2) {
        this.last = new Object[]{p0, p1, p2};
    }

    public void hide() {
        this.calls++;
        this.last = new Object[]{};
    }

    public DialogHost() {
    }
}
