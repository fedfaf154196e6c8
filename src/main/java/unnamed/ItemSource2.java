package unnamed;

import java.nio.ByteBuffer;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ItemSource2 {
    public int calls;
    public Object[] last;

    public ItemSource2(ByteBuffer p0) {
        this.last = new Object[]{p0};
    }

    public ItemSource2(NullVisibilityHandler[] p0) {
        this.last = new Object[]{p0};
    }

    public ItemSource2() {
    }
}
