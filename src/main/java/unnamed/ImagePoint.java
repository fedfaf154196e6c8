package unnamed;

import android.graphics.Point;

/**
 * The size of a decoded image, as a point: x is the width and y the height.
 */
public class ImagePoint extends Point {
    public ImagePoint(int width, int height) {
        super(width, height);
    }
}
