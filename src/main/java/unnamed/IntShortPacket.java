/*
 * Reads an int and then a short from the payload; when isValid is false it passes the short, the
 * int and 0 to StatusUpdater.update.
 */
package unnamed;

import java.nio.ByteBuffer;

public class IntShortPacket extends ByteBufferPacket {
    @Override
    public void read(ByteBuffer payload, int sessionId, boolean isValid, int configHash) {
        // The int is read first, so the buffer moves 4 bytes before the 2-byte short.
        this.value = payload.getInt();
        if (payload != null) {
            short caster = payload.getShort();
            if (!isValid) {
                StatusUpdater.update(caster, this.value, 0);
                return;
            }
        } else {
            new DecoderHolder().reset();
        }
    }
}
