package unnamed;

/**
 * An incoming packet whose reader keeps the first value it reads (value).
 */
public abstract class ByteBufferPacket extends PacketHandler {
    public int value;
}
