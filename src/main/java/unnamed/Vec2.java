package unnamed;

import java.nio.ByteBuffer;

public class Vec2 {
    public float x;
    public float y;

    public Vec2(LengthTable lengthTable, ByteBuffer byteBuffer) {
        // from version 1.2 on an extra int precedes the coordinates
        if (lengthTable.info.version >= 1.2) {
            byteBuffer.getInt();
        }

        // x and y take 8 bytes, x first, in the buffer's byte order.
        this.x = byteBuffer.getFloat();
        this.y = byteBuffer.getFloat();
    }
}
