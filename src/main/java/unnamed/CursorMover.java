package unnamed;

import android.graphics.Point;

/**
 * Moves a cursor to a point.
 */
public class CursorMover {
    public int x;
    public int y;

    public void moveTo(Point point) {
        x = point.x;
        y = point.y;
    }
}
