package unnamed;

import android.graphics.Point;

/**
 * A point used as an offset or a size (x, y); distance() is its length, rounded down. The helpers
 * below the constructors are the ones the decoy branches call.
 */
public class OffsetPoint extends Point {

    public OffsetPoint() {
    }

    public OffsetPoint(int x, int y) {
        super(x, y);
    }

    public OffsetPoint(Point p) {
        super(p);
    }

    /** The length of the offset, e.g. 500 for (300, 400). */
    public int distance() {
        return (int) Math.sqrt((double) x * x + (double) y * y);
    }

    public void copyFrom(Point p) {
        set(p.x, p.y);
    }

    /** Adds this offset to p. */
    public void offset(Point p) {
        p.offset(x, y);
    }

    public void apply(Point p) {
        offset(p);
    }

    /** Stores p as the size. */
    public void measure(Point p) {
        copyFrom(p);
    }

    public void fail(Point p) {
        throw new IllegalArgumentException("Bad point " + p);
    }

    public int handle(OffsetTarget target) {
        return distance();
    }
}
