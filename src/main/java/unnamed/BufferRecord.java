package unnamed;

import java.nio.ByteBuffer;

public class BufferRecord {
    public int southId;
    public int tileId;
    public float heightBL;
    public float heightBR;
    public float heightTL;
    public float heightTR;
    public int eastId;

    /**
     * Consumes 28 bytes: the four corner heights as floats, then the top, south and east
     * surface ids as ints (-1 for none).
     */
    public BufferRecord(BufferSource bufferSource, ByteBuffer intent) {
        heightBL = intent.getFloat();
        heightBR = intent.getFloat();
        heightTL = intent.getFloat();
        heightTR = intent.getFloat();
        tileId = intent.getInt();
        southId = intent.getInt();
        eastId = intent.getInt();
    }
}
