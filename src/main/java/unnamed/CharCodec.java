package unnamed;

import java.nio.ByteBuffer;

/**
 * Writes character payloads into packets, two bytes a character in the buffer's byte order.
 */
public class CharCodec {
    public static void writeChars(ByteBuffer buffer, char[] chars) {
        if (chars == null) {
            return;
        }
        for (char c : chars) {
            buffer.putChar(c);
        }
    }
}
