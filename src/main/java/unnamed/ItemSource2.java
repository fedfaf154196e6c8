package unnamed;

import java.nio.ByteBuffer;

/**
 * The five random options of an item as the item packets carry them, 5 bytes each (u16 option
 * id, u16 value, u8 parameter); an option id of 0 is an empty slot.
 */
public class ItemSource2 {
    public static final int COUNT = 5;
    public NullVisibilityHandler[] options;

    public ItemSource2(ByteBuffer buffer) {
        this.options = NullVisibilityHandler.readArray(buffer, COUNT);
    }

    public ItemSource2(NullVisibilityHandler[] options) {
        this.options = options;
    }

    public ItemSource2() {
        this.options = new NullVisibilityHandler[0];
    }
}
