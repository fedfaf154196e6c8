package unnamed;

/**
 * Scratch buffers a stat block keeps for its session.
 */
public class SessionBuffers {
    public byte[] data = new byte[0];
}
