package unnamed;

import java.nio.ByteBuffer;

/**
 * Asks the server to send a list again; kind says which (2 from the refresh button). Its packet
 * id is not known, so it keeps ByteSink's.
 */
public class RefreshRequest extends ByteSink {
    public final int kind;

    public RefreshRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(ByteBuffer buffer) {
        buffer.put((byte) this.kind);
    }
}
