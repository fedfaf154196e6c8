package unnamed;

/**
 * Applies pairs of bytes.
 */
public class PositionFallback {
    public byte apply(byte a, byte b) {
        return (byte) (a & b);
    }
}
