/*
 * Sets code to 178 and writes z minus one as a single byte; a z of 0 throws NullPointerException.
 */
package unnamed;

import java.nio.ByteBuffer;

public class OffsetWriter extends FlaggedBase {
    public OffsetWriter(int z) {
        code = 178;
        ByteBuffer buffer = this.buffer;
        if (z == 0) {
            throw null;
        }
        buffer.put((byte) (z - 1));
    }
}
