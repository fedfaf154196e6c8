package unnamed;

/**
 * Outgoing packet built in place: either a walk request to a cell (0x85, the cell packed in 3
 * bytes) or a chat line (0x8C) with an optional sender name before the text.
 */
public class OutPacket extends BufferedByteSink {
    public final short packetId;

    /** A walk request to the cell; kind is the request kind the caller passes (20 for a walk). */
    public OutPacket(short x, short y, int kind) {
        super(false, 3);
        this.packetId = 0x85;
        this.buffer.put((byte) (x >> 2));
        this.buffer.put((byte) ((x << 6) | ((y >> 4) & 0x3f)));
        this.buffer.put((byte) (y << 4));
    }

    /** A chat line: "sender : text", or the text alone for a null sender. */
    public OutPacket(String sender, String text) {
        super(false, 256);
        this.packetId = 0x8C;
        byte[] name = sender == null ? new byte[0] : DigestHolder.encodeBytes(sender + " : ", 3, false);
        this.buffer.put(StringTable.concat(name, DigestHolder.encodeUtf8(text, true)));
    }

    @Override
    public short getPacketId() {
        return this.packetId;
    }

    @Override
    public boolean hasLength() {
        return this.packetId == 0x8C;
    }
}
