package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class EmptyMarker2 {
    public int calls;
    public Object[] last;

    public void mark() {
        this.calls++;
        this.last = new Object[]{};
    }
}
