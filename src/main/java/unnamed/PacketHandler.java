package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the incoming packet handlers. Each handler's read sets the packet id as its first
 * statement, then reads the body; in a dry run it reads every field but changes no state, which
 * is how the packet's length is measured (ProtocolUtils.readStats).
 * The handlers name the id field each in their own way; all of those names stand here for the
 * same id.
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

    // The id is whichever of the names above the handler set; a handler that set none of them
    // names its id through ChunkReader's names.
    @Override
    public short getPacketId() {
        short[] ids = {packetId, opcode, packetType, packetSize, packetCode, version, status, flags, bufferSize};
        for (short id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return ChunkReader.super.getPacketId();
    }

    // The read methods: each handler writes one of ChunkReader's names, and readBody reaches it
    // through the chain there.
}
