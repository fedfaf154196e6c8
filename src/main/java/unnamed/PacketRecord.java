package unnamed;

import java.nio.ByteBuffer;

/**
 * The items an NPC market sells, as the map server lists them: one market record each (item id,
 * type, price, stock and weight), as many as the packet counts.
 */
public class PacketRecord {
    public RecordEntry[] items;

    public PacketRecord(ByteBuffer buffer, int count) {
        this.items = new RecordEntry[count];
        for (int i = 0; i < count; i++) {
            this.items[i] = new RecordEntry(buffer);
        }
    }
}
