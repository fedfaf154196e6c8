package unnamed;

/**
 * A cell position request as PacketWriter sends it: x as 16 bits and y as 32 bits.
 */
public class PositionPacket {
    public final short x;
    public final int y;

    public PositionPacket(short x, int y) {
        this.x = x;
        this.y = y;
    }
}
