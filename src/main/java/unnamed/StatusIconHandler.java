package unnamed;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Statuses (buffs and ailments) the map server puts on or takes off a unit: for each unit, the
 * statuses it has with when each ends (0 for no end) and their values. A flag of 0 takes the
 * status off.
 */
public class StatusIconHandler {
    public static final HashMap<Integer, TreeMap<Integer, long[]>> statuses =
            new HashMap<Integer, TreeMap<Integer, long[]>>();

    public static void onStatus(int kind, int id, byte flag, int total, int remain, int[] values) {
        synchronized (statuses) {
            TreeMap<Integer, long[]> unit = statuses.get(id);
            if (flag == 0) {
                if (unit != null)
                    unit.remove(kind);
                return;
            }
            if (unit == null) {
                unit = new TreeMap<Integer, long[]>();
                statuses.put(id, unit);
            }
            long end = remain > 0 ? System.currentTimeMillis() + remain : 0L;
            long[] entry = new long[5];
            entry[0] = end;
            entry[1] = total;
            for (int i = 0; values != null && i < values.length && i < 3; i++)
                entry[2 + i] = values[i];
            unit.put(kind, entry);
        }
    }
}
