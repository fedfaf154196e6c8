package unnamed;

/**
 * Combines two bytes as a mask.
 */
public class MaskCombiner {
    public byte combine(byte a, byte b) {
        return (byte) (a & b);
    }
}
