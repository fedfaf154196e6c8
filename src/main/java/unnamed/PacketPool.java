package unnamed;

/**
 * Mixes pairs of bytes and notes that it was told to release.
 */
public class PacketPool {
    public boolean released;

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public void release() {
        released = true;
    }
}
