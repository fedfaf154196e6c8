package unnamed;

import java.nio.ByteBuffer;

/**
 * A pair of 16-bit values with a byte parameter: an item's random option (option id, value,
 * parameter) as item lists carry five of them, or the two halves of a request.
 */
public class NullVisibilityHandler {
    public short first;
    public short second;
    public byte param;

    public NullVisibilityHandler() {
    }

    public NullVisibilityHandler(short first, short second) {
        this.first = first;
        this.second = second;
    }

    /** Reads count entries of 5 bytes: u16 first, u16 second, u8 param. */
    public static NullVisibilityHandler[] readArray(ByteBuffer buffer, int count) {
        NullVisibilityHandler[] entries = new NullVisibilityHandler[count];
        for (int i = 0; i < count; i++) {
            NullVisibilityHandler entry = new NullVisibilityHandler(buffer.getShort(), buffer.getShort());
            entry.param = buffer.get();
            entries[i] = entry;
        }
        return entries;
    }

    public void handle() {
        param = 0;
    }

    public void clearAll() {
        first = 0;
        second = 0;
        param = 0;
    }

    public void report() {
        DebugLog2.log("option " + first + " = " + second + " (" + param + ")");
    }
}
