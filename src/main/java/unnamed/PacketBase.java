package unnamed;

import java.nio.ByteBuffer;

public abstract class PacketBase implements ChunkReader {
    public short packetId;

    @Override
    public short getPacketId(){
        return packetId;
    }

    /**
     * Body decoding is delegated to ProtocolUtils with this packet and the buffer.
     */
    @Override
    public StatsEntry decode(ByteBuffer buffer){
        return ProtocolUtils.decodeBody(this,buffer);
    }
}
