/*
 * Handles packet 2437 by building length EntryItem objects in sequence from the shared buffer into
 * a local list, then throwing StopSignal unless isLast is set.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Client receives 2437 and reads a list of entries.
 */
public class EntryListPacket extends PacketHandler {

    @Override
    public void read(ByteBuffer data, int length, boolean isLast, int extra) {
        packetId = 2437;
        List<EntryItem> entries = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            entries.add(new EntryItem(this, data));
        }
        if (!isLast) throw new StopSignal(this);
    }
}
