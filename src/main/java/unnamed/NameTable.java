package unnamed;

import java.util.HashMap;

/**
 * Display names by id, as a name table file lists them.
 */
public class NameTable {
    public final HashMap<Integer, String> names = new HashMap<Integer, String>();

    public String getName(short id) {
        return nameOf(id);
    }

    public String getItemName(int id) {
        return nameOf(id);
    }

    /** The name of the id, or the id itself as text when the table has none. */
    public String nameOf(int id) {
        String name = this.names.get(id);
        return name != null ? name : String.valueOf(id);
    }
}
