/*
 * Holds several lists, text and numeric fields, and a slot array that grows on demand. slot
 * returns the entry for a position code and creates a default entry the first time that code is
 * used.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedList;

public class InventoryState {
    public LinkedList<DataItem> pending = new LinkedList();
    public LinkedList<DataItem> history = new LinkedList();
    public LinkedList<SpriteDef> sprites = new LinkedList();
    public LinkedList<CacheEntry> cache = new LinkedList();
    public LinkedList<KeyValue> pairs = new LinkedList();
    public SlotEntry[] slots;
    public int size;
    public int count;
    public String name;
    public String description;
    public int speed;
    public int hp;
    public int mp;
    public int attack;
    public int defense;
    public int level;
    public int id;
    public String leader;
    public String notice;
    public int rank;
    public int statusCurrent;
    public int statusMax;
    /** Whether the position entries may be edited. */
    public boolean editable;
    /** The inventory index of the item a follow-up request (e.g. a card to insert) is for. */
    public int selectedSlot;

    /**
     * Grows the array to at least posCode + 1 so the index is valid, then creates and stores an
     * entry on first access, so later calls with the same code return the same object; any
     * negative code throws.
     */
    public SlotEntry slot(int posCode) {
        this.ensureCapacity(posCode + 1);
        SlotEntry e = this.slots[posCode];
        if(e == null) {
            e = new SlotEntry(posCode, false, false, 0);
            this.slots[posCode] = e;
        }

        return e;
    }

    /**
     * The array only ever grows: a 3-element array asked for size 8 is copied into 8 elements,
     * keeping the first three entries, while a request for 2 leaves it as it is.
     */
    public final void ensureCapacity(int size) {
        if(this.slots == null) {
            this.slots = new SlotEntry[size];
        } else if(this.slots.length < size) {
            this.slots = (SlotEntry[])Arrays.copyOf(this.slots, size);
        }

    }
}
