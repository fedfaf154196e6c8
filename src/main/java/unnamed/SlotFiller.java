package unnamed;

import java.util.Arrays;

/**
 * Fills an array of slots with the slot it holds.
 */
public class SlotFiller {
    public Slot slot;

    public void fill(Slot[] slots) {
        Arrays.fill(slots, slot);
    }
}
