package unnamed;

import java.util.TreeMap;

/**
 * Keeps the frame headers the map server sends for a unit (0x8C0), by the unit's id, for its
 * view to read when it draws the unit.
 */
public class MapUpdater {
    public static TreeMap<Integer, FrameHeader[]> headers = new TreeMap<>();

    public static void update(int id, FrameHeader[] frames) {
        headers.put(id, frames);
    }
}
