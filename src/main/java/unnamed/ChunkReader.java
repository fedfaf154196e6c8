package unnamed;

import java.nio.ByteBuffer;

/**
 * Reader of one incoming packet: tells its packet id, reads its body (in a dry run it reads every
 * field but changes no state) and measures it. The readers name these three each in their own
 * way; every name below hands on to the next one, so whichever name a reader wrote is reached from
 * the first: getPacketId, readBody and measure.
 */
public interface ChunkReader {

    // The packet id; the chain stops at 0 for a reader that names none of these.
    default short getPacketId() { return packetId(); }
    default short packetId() { return getId(); }
    default short getId() { return getType(); }
    default short getType() { return type(); }
    default short type() { return getChunkId(); }
    default short getChunkId() { return chunkId(); }
    default short chunkId() { return id(); }
    default short id() { return typeCode(); }
    default short typeCode() { return getCode(); }
    default short getCode() { return opcode(); }
    default short opcode() { return 0; }

    // The body: count is the element count of a variable packet, dryRun reads without applying.
    default void readBody(ByteBuffer buf, int count, boolean dryRun, int size) { read(buf, count, dryRun, size); }
    default void read(ByteBuffer buf, int count, boolean dryRun, int size) { parse(buf, count, dryRun, size); }
    default void parse(ByteBuffer buf, int count, boolean dryRun, int size) { handle(buf, count, dryRun, size); }
    default void handle(ByteBuffer buf, int count, boolean dryRun, int size) { decode(buf, count, dryRun, size); }
    default void decode(ByteBuffer buf, int count, boolean dryRun, int size) { update(buf, count, dryRun, size); }
    default void update(ByteBuffer buf, int count, boolean dryRun, int size) { onPacket(buf, count, dryRun, size); }
    default void onPacket(ByteBuffer buf, int count, boolean dryRun, int size) { handlePacket(buf, count, dryRun, size); }
    default void handlePacket(ByteBuffer buf, int count, boolean dryRun, int size) { decodeItems(buf, count, dryRun, size); }
    default void decodeItems(ByteBuffer buf, int count, boolean dryRun, int size) { process(buf, count, dryRun, size); }
    default void process(ByteBuffer buf, int count, boolean dryRun, int size) { encode(buf, count, dryRun, size); }
    default void encode(ByteBuffer buf, int count, boolean dryRun, int size) { readChunk(buf, count, dryRun, size); }
    default void readChunk(ByteBuffer buf, int count, boolean dryRun, int size) { }

    // The measure of the body (ProtocolUtils.readStats) under each reader's name for it.
    default StatsEntry measure(ByteBuffer buf) { return parseStats(buf); }
    default StatsEntry parseStats(ByteBuffer buf) { return parse(buf); }
    default StatsEntry parse(ByteBuffer buf) { return decode(buf); }
    default StatsEntry decode(ByteBuffer buf) { return read(buf); }
    default StatsEntry read(ByteBuffer buf) { return readStats(buf); }
    default StatsEntry readStats(ByteBuffer buf) { return createResult(buf); }
    default StatsEntry createResult(ByteBuffer buf) { return ProtocolUtils.readStats(this, buf); }

    /** Applies a received list of cart item headers to the cart. */
    static void applyHeaders(ChunkHeaderSet[] headers) {
        ChunkHeaderSet.apply(headers);
    }
}
