package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class GenderCheckListener {
    public int calls;
    public Object[] last;

    public GenderCheckListener(ActionItem2 p0) {
        this.last = new Object[]{p0};
    }

    public GenderCheckListener() {
    }
}
