package unnamed;

import android.graphics.Point;
import java.util.ArrayList;

/**
 * A buffer of points, emptied on clear.
 */
public class PointBuffer {
    public ArrayList<Point> points = new ArrayList<>();

    public void clear() {
        points.clear();
    }
}
