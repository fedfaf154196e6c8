/*
 * Base for packets whose id may sit in any of five fields; decoding the body is handed to
 * ProtocolUtils with this packet.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class PacketBase implements ChunkReader {
    public short packetId;
    // The same id under the names the handlers set it by.
    public short handlerId;
    public short packetSize;
    public short opcode;
    public short packetType;

    @Override
    public short getPacketId(){
        // Returns the first nonzero field in this order: with packetId 0 and handlerId 0x12 the
        // result is 0x12, and if every field is 0 it returns 0.
        short[] ids = {packetId, handlerId, packetSize, opcode, packetType};
        for (short id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    @Override
    public StatsEntry decode(ByteBuffer buffer){
        return ProtocolUtils.decodeBody(this,buffer);
    }
}
