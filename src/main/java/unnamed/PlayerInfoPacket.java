package unnamed;

/**
 * A player's info as received; reset clears it.
 */
public class PlayerInfoPacket {
    public String name;
    public int id;

    public void reset() {
        name = null;
        id = 0;
    }
}
