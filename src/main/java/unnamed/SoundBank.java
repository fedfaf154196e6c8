package unnamed;

/**
 * Merges pairs of bytes and notes that it was told to release.
 */
public class SoundBank {
    public boolean released;

    public int merge(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public void release() {
        released = true;
    }
}
