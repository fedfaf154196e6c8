package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class LayoutRemoveClickListener {
    public int calls;
    public Object[] last;

    public LayoutRemoveClickListener(BuySellDialog p0) {
        this.last = new Object[]{p0};
    }

    public LayoutRemoveClickListener() {
    }
}
