package unnamed;

import java.nio.ByteBuffer;

/**
 * Measures a chunk decoder's body the way ProtocolUtils.readStats does and hands the measure back
 * as a ChunkResult.
 */
public class ChunkResults {

    public static ChunkResult create(ChunkReader reader, ByteBuffer buffer) {
        StatsEntry stats = ProtocolUtils.readStats(reader, buffer);
        ChunkResult result = new ChunkResult();
        result.reader = stats.reader;
        result.firstSize = stats.firstSize;
        result.secondSize = stats.secondSize;
        return result;
    }
}
