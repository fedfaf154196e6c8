package unnamed;

import java.nio.ByteBuffer;

/** TODO */
public class PacketRecord {
    public PacketRecord(ByteBuffer p0) {
    }

    public PacketRecord() {
    }

}
