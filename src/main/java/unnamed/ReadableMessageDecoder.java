package unnamed;

import java.nio.ByteBuffer;

public class ReadableMessageDecoder
        implements ChunkReader {

    @Override
    public short id() {
        // A fixed id is reported for this reader.
        return (short) 0x01A0;
    }

    /** With no data there is nothing to decode. */
    public StatsEntry read() {
        return null;
    }

    @Override
    public StatsEntry read(ByteBuffer data) {
        // Decoding is delegated, with this reader passed along.
        return ProtocolUtils.decode(this, data);
    }
}
