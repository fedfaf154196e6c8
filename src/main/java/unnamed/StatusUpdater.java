package unnamed;

import java.util.HashMap;

/**
 * Keeps the status values that the server sends for units (table slot 152 on iRO Renewal
 * servers): the last value and kind received, by unit id.
 */
public class StatusUpdater {
    public static final HashMap<Integer, int[]> values = new HashMap<Integer, int[]>();

    public static void update(int unitId, int value, int kind) {
        values.put(unitId, new int[] {value, kind});
    }
}
