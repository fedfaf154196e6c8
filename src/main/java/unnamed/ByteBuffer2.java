/*
 * Holds a 40-byte array allocated at construction; the decode state argument is not used.
 */
package unnamed;

public class ByteBuffer2 {
    public byte[] buffer;

    public ByteBuffer2(DecodeState state) {
        buffer = new byte[40];
    }
}
