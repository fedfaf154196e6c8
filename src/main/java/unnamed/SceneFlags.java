package unnamed;

/**
 * Holds scene flags as bits of one int.
 */
public class SceneFlags {
    public int flags;

    public void clear(byte high, byte low) {
        flags &= ~((high & 0xFF) << 8 | (low & 0xFF));
    }

    public void set(byte high, byte low) {
        flags |= (high & 0xFF) << 8 | (low & 0xFF);
    }
}
