package unnamed;

import java.nio.ByteBuffer;

/**
 * The four card slots of an item as a packet gives them.
 */
public class CardSlots extends EquipSlotInfo {
    public CardSlots(ByteBuffer buffer) {
        super(buffer);
    }

    public CardSlots(short[] slots) {
        super(slots);
    }
}
