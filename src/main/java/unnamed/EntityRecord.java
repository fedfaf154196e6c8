package unnamed;

import java.nio.ByteBuffer;

/**
 * One quest of the quest list (0x02B1): its id (key) and its state byte (codeIndex, an index into
 * GameEnumTables.getTypeTable()).
 */
public class EntityRecord {
    public int key;
    public int codeIndex;

    public EntityRecord(EntityPacketProcessor processor, ByteBuffer buf) {
        this.key = buf.getInt();
        this.codeIndex = buf.get();
    }
}
