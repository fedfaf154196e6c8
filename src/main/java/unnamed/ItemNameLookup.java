package unnamed;

import java.util.HashMap;

/**
 * The job (class) table: each job's display name, the unit type it stands for, and the names a
 * sprite table gives a job, by table.
 */
public class ItemNameLookup extends NameTable {
    public final HashMap<Integer, UnitType> types = new HashMap<Integer, UnitType>();
    public final HashMap<Long, String> tableNames = new HashMap<Long, String>();

    /** The name table tableId gives job id, or the job's own name when the table has none. */
    public String lookup(int id, int tableId) {
        String name = tableNames.get(((long) tableId << 32) | (id & 0xffffffffL));
        return name != null ? name : nameOf(id);
    }

    /** The unit type of a job; a job the table does not list is a player's. */
    public UnitType getType(int id) {
        UnitType type = types.get(id);
        return type != null ? type : UnitType.PC;
    }
}
