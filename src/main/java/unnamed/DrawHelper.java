package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class DrawHelper {
    public int calls;
    public Object[] last;

    public void draw(BoundingBox p0, Camera p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
