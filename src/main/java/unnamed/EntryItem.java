package unnamed;

import java.nio.ByteBuffer;

/**
 * One skill of the skill delay list (0x0985): the skill id, the whole delay and what is left of
 * it, in milliseconds.
 */
public class EntryItem {
    public short skillId;
    public int totalDelay;
    public int remaining;

    public EntryItem(EntryListPacket packet, ByteBuffer data) {
        this.skillId = data.getShort();
        this.totalDelay = data.getInt();
        this.remaining = data.getInt();
    }
}
