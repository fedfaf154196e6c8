package unnamed;

/**
 * Maps each byte key to a byte value.
 */
public class KeyMapper {
    public byte[] table = new byte[256];

    public void map(byte key, byte value) {
        table[key & 0xFF] = value;
    }
}
