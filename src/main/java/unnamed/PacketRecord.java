package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The items an NPC market sells, as the map server lists them: one market record each (item id,
 * type, price, stock and weight) up to the end of the packet.
 */
public class PacketRecord {
    public RecordEntry[] items;

    public PacketRecord(ByteBuffer buffer) {
        int size = (AppContext.config.useLongIds ? 4 : 2) + 1 + 4 + 4 + 2;
        ArrayList<RecordEntry> list = new ArrayList<RecordEntry>();
        while (buffer.remaining() >= size) {
            list.add(new RecordEntry(buffer));
        }
        this.items = list.toArray(new RecordEntry[list.size()]);
    }
}
