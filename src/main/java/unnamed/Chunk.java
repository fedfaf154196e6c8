package unnamed;

/**
 * One char server of the list the login server sends: its address (id, the IPv4 bytes in wire
 * order), its port (x), its name and how many players are on it (y).
 */
public class Chunk {
    public int id;
    public short x;
    public String name;
    public short y;

    /** The address as dotted text. */
    public String host() {
        return (id & 0xFF) + "." + (id >> 8 & 0xFF) + "." + (id >> 16 & 0xFF) + "." + (id >>> 24);
    }
}
