package unnamed;

import java.nio.ByteBuffer;

public abstract class PacketFilter {

    public int filterId;

    public PacketFilter(RswParser parser) {
    }

    /**
     * Decides from the buffer's contents whether this filter handles the packet.
     */
    public abstract boolean accepts(ByteBuffer buffer);
}
