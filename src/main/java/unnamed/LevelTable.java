package unnamed;

import java.util.HashMap;

/**
 * A table of values by level.
 */
public class LevelTable {
    public HashMap<Integer, Integer> table = new HashMap<>();

    public int lookup(int level) {
        return table.getOrDefault(level, 0);
    }
}
