package unnamed;

import android.graphics.Point;

/**
 * A point or size in pixels that can be moved by another.
 */
public class IntPoint extends Point {

    public IntPoint(int x, int y) {
        super(x, y);
    }

    public IntPoint(Point p) {
        super(p.x, p.y);
    }

    public void add(Point p) {
        this.x += p.x;
        this.y += p.y;
    }
}
