package unnamed;

import java.nio.ByteBuffer;

/**
 * One of the three objective records of a new quest (0x9F9): u32 id, u32 target value, u16 count
 * and u16 extra.
 */
public class ObjectiveRecord {
    public final QuestAddPacketHandler packet;
    public final int id;
    public final int value;
    public final short count;
    public final short extra;

    public ObjectiveRecord(QuestAddPacketHandler packet, ByteBuffer buffer) {
        this.packet = packet;
        this.id = buffer.getInt();
        this.value = buffer.getInt();
        this.count = buffer.getShort();
        this.extra = buffer.getShort();
    }
}
