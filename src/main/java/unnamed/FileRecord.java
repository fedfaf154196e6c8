/*
 * Holds a record's kind, size and offset, reports chunk id 420, and hands itself and the buffer to
 * ProtocolUtils.readFileRecord to produce a StatsEntry.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FileRecord implements ChunkReader {
    public byte kind;

    public int size;

    public int offset;

    @Override
    public short getChunkId() {
        return 420;
    }

    @Override
    public StatsEntry read(ByteBuffer buf) {
        return ProtocolUtils.readFileRecord(this, buf);
    }
}
