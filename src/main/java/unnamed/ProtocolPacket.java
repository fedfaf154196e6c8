package unnamed;

/**
 * A request to the master server: its type (1 asks for the data file list), with an optional
 * zero-terminated text after it.
 */
public class ProtocolPacket extends FlaggedBase {
    public final int type;

    public ProtocolPacket(int type) {
        this.type = type;
        this.code = (short) (0x9000 + type);
        this.enabled = true;
    }

    public void writeString(String text) {
        this.buffer.put(text.getBytes(AppContext.CHARSET));
        this.buffer.put((byte) 0);
    }
}
