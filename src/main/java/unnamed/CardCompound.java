package unnamed;

import java.nio.ByteBuffer;

/**
 * The four card slots of an item as the old item list (0xA4) sends them, read as EquipSlotInfo
 * reads them.
 */
public class CardCompound extends EquipSlotInfo {
    public CardCompound(ByteBuffer buffer) {
        super(buffer);
    }
}
