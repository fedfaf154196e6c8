package unnamed;

/**
 * A table of 256 bytes, applied to a byte by exclusive or.
 */
public class ByteTable {
    public byte[] table = new byte[256];

    public byte apply(byte index, byte value) {
        return (byte) (table[index & 0xFF] ^ value);
    }

    public void put(byte index, byte value) {
        table[index & 0xFF] = value;
    }
}
