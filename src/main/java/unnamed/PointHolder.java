package unnamed;

import android.graphics.Point;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class PointHolder {
    public int calls;
    public Object[] last;

    public void set(Point p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
