/*
 * Reads one entry from the buffer in order: the id int, then the count int, then a name through
 * StringTable.readString.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ItemEntry {

    public int id;
    public int count;
    public String name;

    public ItemEntry(ItemSource source, ByteBuffer buf) {
        id = buf.getInt();
        count = buf.getInt();
        name = StringTable.readString(buf, 24, 3);
    }
}
