/*
 * Pair of fixed-size byte arrays of 64 and 192 bytes. They are either filled with a given value
 * and 0xFF, or read in that order from a buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class KeyBuffers {

    public byte[] part64;
    public byte[] part192;

    public KeyBuffers(BufferPool pool, byte defaultValue) {
        this.part64 = new byte[ 64 ];
        this.part192 = new byte[ 192 ];

        for (int i = 0; i < this.part64.length; i++) {
            this.part64[i] = defaultValue;
        }

        for (int i = 0; i < this.part192.length; i++) {
            // The byte -1 is 0xFF, so all 192 bytes become 0xFF.
            this.part192[i] = -1;
        }
    }

    public KeyBuffers(BufferPool pool, ByteBuffer buffer) {
        this.part64 = new byte[ 64 ];
        this.part192 = new byte[ 192 ];

        // Reads 256 bytes in all, first 64 then 192; if fewer remain, one of the gets throws
        // BufferUnderflowException.
        buffer.get(this.part64);
        buffer.get(this.part192);
    }

}
