package unnamed;

/**
 * Combines two bytes by exclusive or.
 */
public class XorMixer {
    public byte combine(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
