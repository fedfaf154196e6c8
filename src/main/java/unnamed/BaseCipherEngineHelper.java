package unnamed;

/**
 * Pads pairs of bytes.
 */
public class BaseCipherEngineHelper {
    public byte pad(byte a, byte b) {
        return (byte) (a | b);
    }
}
