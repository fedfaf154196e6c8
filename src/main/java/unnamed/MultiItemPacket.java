/*
 * A chunk reader for packet id 2573 that decodes by passing itself and the buffer to
 * ProtocolUtils.read.
 */
package unnamed;

import java.nio.ByteBuffer;

public class MultiItemPacket implements ChunkReader {

    public HeaderRecord2[] headers;

    // packet id
    @Override
    public short getId() {
        return 2573;
    }

    @Override
    public StatsEntry decode(ByteBuffer buffer) {
        return ProtocolUtils.read(this, buffer);
    }
}
