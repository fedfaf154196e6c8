package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class RaceCheckListener {
    public int calls;
    public Object[] last;

    public RaceCheckListener(ActionItem2 p0) {
        this.last = new Object[]{p0};
    }

    public RaceCheckListener() {
    }
}
