package unnamed;

import android.graphics.Point;

import java.nio.ByteBuffer;

/**
 * A walk as the map server sends it: the start cell and the destination cell packed in six bytes
 * (10 bits each coordinate), read from the buffer at its position.
 */
public class MovePath extends DataChunk2 {
    public MovePath(ByteBuffer buffer, int type) {
        super(buffer, type);
    }

    /** The cell the walk starts from. */
    public Point getStart() {
        return new Point(getX(), getY());
    }
}
