package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one table of a flat buffer: pos is where the table starts, and offset gives a field's
 * offset from its vtable, or 0 when the field is absent.
 */
public class TableReader {
    public ByteBuffer buffer;
    public int pos;
    public int vtableStart;
    public int vtableSize;

    /** Points the reader at the table starting at position i of buffer. */
    public void load(int i, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            pos = i;
            vtableStart = pos - buffer.getInt(pos);
            vtableSize = buffer.getShort(vtableStart);
        } else {
            pos = 0;
            vtableStart = 0;
            vtableSize = 0;
        }
    }

    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
