package unnamed;

import android.graphics.Point;

/** TODO */
public class MiniMap {
    public MiniMap(String p0, TexturePacker p1, Point p2) {
    }

    public MiniMap() {
    }

    public void update(int p0, short p1, short p2, int p3) {
    }

    public void remove(int p0) {
    }

    public void refresh() {
    }

}
