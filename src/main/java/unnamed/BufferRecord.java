package unnamed;

import java.nio.ByteBuffer;

public class BufferRecord {
    public int kind;
    public int id;
    public float x;
    public float y;
    public float w;
    public float h;
    public int count;

    /**
     * Consumes 28 bytes: x, y, w and h as floats, then id, kind and count as ints.
     */
    public BufferRecord(BufferSource bufferSource, ByteBuffer intent) {
        x = intent.getFloat();
        y = intent.getFloat();
        w = intent.getFloat();
        h = intent.getFloat();
        id = intent.getInt();
        kind = intent.getInt();
        count = intent.getInt();
    }
}
