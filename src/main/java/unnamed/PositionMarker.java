package unnamed;

import android.graphics.Point;

/**
 * The mark on the ground at the cell the player is walking to. A refresh after the position
 * changed sets dirty, so the scene draws the mark at its new cell.
 */
public class PositionMarker {
    public Point position;
    public boolean dirty;

    public void refresh() {
        this.dirty = true;
    }
}
