package unnamed;

/**
 * Checks whether two bytes match.
 */
public class PacketChecksum {
    public boolean verify(byte a, byte b) {
        return a == b;
    }
}
