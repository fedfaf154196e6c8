package unnamed;

import java.nio.ByteBuffer;

/** TODO */
public class MovePath {
    public MovePath(ByteBuffer p0, int p1) {
    }

    public MovePath() {
    }

    public int getStart() {
        return 0;
    }

}
