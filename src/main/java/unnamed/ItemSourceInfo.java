package unnamed;

import java.nio.ByteBuffer;

/**
 * Where an item came from, as the item packets send it: a u32 source id.
 */
public class ItemSourceInfo {
    public int sourceId;

    public ItemSourceInfo(ByteBuffer in) {
        sourceId = in.getInt();
    }
}
