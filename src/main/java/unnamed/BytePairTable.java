package unnamed;

/**
 * Mixes a pair of bytes into its running value.
 */
public class BytePairTable {
    public int value;

    public BytePairTable mix(byte a, byte b) {
        value = (value * 31 + (a & 0xFF)) * 31 + (b & 0xFF);
        return this;
    }
}
