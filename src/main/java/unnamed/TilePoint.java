package unnamed;

import android.graphics.Point;

/**
 * A map tile position (x, y in cells).
 */
public class TilePoint extends Point {
    public TilePoint(int x, int y) {
        super(x, y);
    }
}
