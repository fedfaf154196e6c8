package unnamed;

import java.nio.ByteBuffer;

/** TODO */
public class ListPageEntry {
    public int itemId;

    public ListPageEntry(ListPageParser p0, ByteBuffer p1) {
    }

    public ListPageEntry() {
    }

}
