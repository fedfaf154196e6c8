package unnamed;

import java.nio.ByteBuffer;

/**
 * A message of the master-server connection (BC_... / CB_...), sent and read like any packet;
 * readFrom fills it from a received body.
 */
public interface BaseMessage {
    void readFrom(ByteBuffer buffer);
}
