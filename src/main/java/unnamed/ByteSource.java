/*
 * Holds a byte array together with a public read position that starts at zero.
 */
package unnamed;

public abstract class ByteSource {

    public int pos;
    public byte [] bytes;

    public ByteSource(byte[] data) {
        this.bytes = data;
    }

}
