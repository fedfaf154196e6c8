package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the incoming packet handlers. Each handler's read sets the packet id as its first
 * statement, then reads the body; in a dry run it reads every field but changes no state, which
 * is how the packet's length is measured (ProtocolUtils.readStats).
 * The handlers name the id field and the read method each in their own way; all of those names
 * stand here for the same id and the same read.
 */
public abstract class PacketHandler implements ChunkReader {
    public short packetId;
    public short opcode;
    public short packetType;
    public short packetSize;
    public short packetCode;
    public short version;
    public short status;
    public short flags;
    public short bufferSize;

    // The id is whichever of the names above the handler set.
    public short getPacketId() {
        short[] ids = {packetId, opcode, packetType, packetSize, packetCode, version, status, flags, bufferSize};
        for (short id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    // Measures the body through a dry run.
    public StatsEntry parseStats(ByteBuffer buffer) {
        return ProtocolUtils.readStats(this, buffer);
    }

    // The read methods under the names the handlers gave them; a handler writes one of them.
    private static final String[] READ_NAMES = {"read", "parse", "handle", "decode", "readBody", "update",
            "onPacket", "handlePacket", "decodeItems", "process", "encode", "readChunk"};
    private int readName = -2;

    // Finds which of the names this handler's class wrote, once.
    private int readName() {
        if (readName == -2) {
            readName = -1;
            for (int i = 0; i < READ_NAMES.length && readName < 0; i++) {
                try {
                    if (getClass().getMethod(READ_NAMES[i], ByteBuffer.class, int.class, boolean.class, int.class)
                            .getDeclaringClass() != PacketHandler.class) {
                        readName = i;
                    }
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return readName;
    }

    // Runs the handler's own read, whichever name it was called by.
    private void dispatch(ByteBuffer buffer, int count, boolean dryRun, int size) {
        switch (readName()) {
            case 0: read(buffer, count, dryRun, size); break;
            case 1: parse(buffer, count, dryRun, size); break;
            case 2: handle(buffer, count, dryRun, size); break;
            case 3: decode(buffer, count, dryRun, size); break;
            case 4: readBody(buffer, count, dryRun, size); break;
            case 5: update(buffer, count, dryRun, size); break;
            case 6: onPacket(buffer, count, dryRun, size); break;
            case 7: handlePacket(buffer, count, dryRun, size); break;
            case 8: decodeItems(buffer, count, dryRun, size); break;
            case 9: process(buffer, count, dryRun, size); break;
            case 10: encode(buffer, count, dryRun, size); break;
            case 11: readChunk(buffer, count, dryRun, size); break;
            default: break;
        }
    }

    public void read(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void parse(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void handle(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void decode(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void readBody(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void update(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void onPacket(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void handlePacket(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void decodeItems(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void process(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void encode(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }

    public void readChunk(ByteBuffer buffer, int count, boolean dryRun, int size) {
        dispatch(buffer, count, dryRun, size);
    }
}
