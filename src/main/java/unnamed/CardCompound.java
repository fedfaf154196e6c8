package unnamed;

import java.nio.ByteBuffer;

/**
 * The four card slots of an item as the old item lists send them: four unsigned 16-bit item ids,
 * 0 for an empty slot.
 */
public class CardCompound {
    public final int[] cards = new int[4];

    public CardCompound(ByteBuffer buffer) {
        for (int i = 0; i < this.cards.length; i++) {
            this.cards[i] = buffer.getShort() & 0xffff;
        }
    }
}
