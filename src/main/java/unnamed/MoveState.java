package unnamed;

import android.graphics.Point;

/**
 * A unit's walk in progress: the path it follows, the time per cell, when it started and where
 * it is along the path (index into the path, time spent in the current step and the step's
 * half). position/anchor hold the cell and sub-cell offset it left from; destination/goal hold
 * the source and target cells of the walk.
 */
public class MoveState {
    public final Actor owner;
    public WeightedPath path;
    public int speed;
    public long startTime;
    public long baseTime;
    public long elapsed;
    public int mode;
    public Point position = new Point();
    public Point anchor = new Point();
    public Point destination = new Point();
    public Point goal = new Point();
    public Point pos = new Point();

    public MoveState(Actor owner) {
        this.owner = owner;
        this.startTime = System.currentTimeMillis();
        this.baseTime = this.startTime;
        if (owner != null) {
            this.position.set(owner.x, owner.y);
            this.pos.set(owner.x, owner.y);
        }
    }
}
