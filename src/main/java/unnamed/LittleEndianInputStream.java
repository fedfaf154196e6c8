/*
 * Adds readLittleEndianInt, which reads four bytes with DataInputStream's big-endian readInt and
 * then reverses their order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LittleEndianInputStream extends DataInputStream {

    public LittleEndianInputStream(InputStream in) {
        super(in);
    }

    public int readLittleEndianInt() throws IOException {
        int v = readInt();
        // For example, the bytes 01 02 03 04 read as 0x01020304 and come out as 0x04030201. The
        // unsigned shifts keep the top byte from sign-extending.
        return ((v & 0x000000ff) << 24)
             | ((v & 0x0000ff00) <<  8)
             | ((v & 0x00ff0000) >>> 8)
            | ((v & 0xff000000) >>> 24)
            ;
    }
}
