package unnamed;

/**
 * An incoming packet that sets one value: a kind byte saying which, the id of the unit it is
 * for and the value.
 */
public class BasePacket2 implements ChunkReader {
    public byte kind;
    public int targetId;
    public int value;
}
