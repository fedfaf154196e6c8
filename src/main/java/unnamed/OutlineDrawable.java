package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class OutlineDrawable {
    public int calls;
    public Object[] last;

    public void setStrokeColor(int p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
