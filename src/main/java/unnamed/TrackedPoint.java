package unnamed;

import android.graphics.Point;

/**
 * Follows the source actor: the start point is the actor's position, the end point is its pivot,
 * and every update shifts the result by a fixed offset.
 */
public class TrackedPoint extends ModelTransformer {

    public AudioHandler source;
    public OffsetPoint offset = new OffsetPoint();
    /** The actor's position and its pivot, taken again before each computePoints: the two corners. */
    public Point startPoint = topLeft;
    public Point endPoint = bottomRight;
    /** How long the point is followed, in milliseconds. */
    public long duration;

    /** Places the point from the corners. */
    public void init() {
        computePoints();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The time of one pass over the unit's frames, one unit per frame. */
    public int baseDuration() {
        return getFrameCount();
    }

    public TrackedPoint(AudioHandler source, BaseUnit unit, OffsetPoint offset) {
        this.source = source;

        // Copies x and y, so later changes to the passed OffsetPoint do not move this point.
        this.offset.set(offset.x, offset.y);

        Actor actor = source.actor;
        Point sourcePos = new Point(actor.x, actor.y);
        Point sourceOffset = source.actor.pivot;

        this.unit = unit;
        startPoint.set(sourcePos.x, sourcePos.y);
        endPoint.set(sourceOffset.x, sourceOffset.y);

        init();
    }

    @Override
    public void update() {
        super.update();

        Vector3 pos = position;
        float x = pos.x;
        Point point = offset;
        pos.x = x + point.x;
        pos.y += (float) point.y;
    }

    @Override
    public void onPrepare() {
        // Without a source, both points keep their last values.
        if(source == null) return;

        Point start = startPoint;
        Actor actor = source.actor;
        int x = actor.x;
        int y = actor.y;
        if(start == null) {
            new ErrorCodeReporter().report();
            return;
        }
        start.set(x, y);

        Point end = endPoint;
        Point sourceOffset = source.actor.pivot;
        int offsetX = sourceOffset.x;
        int offsetY = sourceOffset.y;
        if(end == null) {
            new PetGrowthTable().fail((byte) 2, (byte) 3);
            return;
        }
        end.set(offsetX, offsetY);
    }

}
