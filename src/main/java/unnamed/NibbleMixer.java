package unnamed;

/**
 * Packs two low nibbles into one byte, or mixes two bytes.
 */
public class NibbleMixer {
    public byte combine(byte high, byte low) {
        return (byte) ((high & 0x0F) << 4 | (low & 0x0F));
    }

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
