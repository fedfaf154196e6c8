package unnamed;

import java.util.HashMap;

/**
 * A cache of slots, emptied on clear and marked when disposed.
 */
public class SlotCache {
    public HashMap<Integer, Slot> slots = new HashMap<>();
    public boolean disposed;

    public void clear() {
        slots.clear();
    }

    public void dispose() {
        slots.clear();
        disposed = true;
    }
}
