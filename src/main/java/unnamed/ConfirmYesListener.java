package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ConfirmYesListener {
    public int calls;
    public Object[] last;

    public ConfirmYesListener(ConfirmOverwriteHandler p0, int p1) {
        this.last = new Object[]{p0, p1};
    }

    public ConfirmYesListener() {
    }
}
