package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class Button07ClickListener {
    public int calls;
    public Object[] last;

    public Button07ClickListener(DebugTrace p0) {
        this.last = new Object[]{p0};
    }

    public Button07ClickListener() {
    }
}
