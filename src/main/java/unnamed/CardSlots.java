package unnamed;

import java.nio.ByteBuffer;

/** TODO */
public class CardSlots {
    public CardSlots(ByteBuffer p0) {
    }

    public CardSlots(short[] p0) {
    }

    public CardSlots() {
    }

}
