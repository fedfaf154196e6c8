package unnamed;

import java.nio.ByteBuffer;

/**
 * Mutable state with public fields; nothing here checks key or iv lengths.
 */
public class Session {

    public boolean active;

    public byte[] keyA;

    public byte[] keyB;
    public byte[] iv;
    public int counter;
    /** Bytes waiting to go out under this session; a new login drops them. */
    public byte[] pending;

    public void setActive(boolean v) {
        this.active = v;
        if (v) {
            ByteBuffer.allocate(16);
        }
    }
}
