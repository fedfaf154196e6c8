package unnamed;

import android.util.SparseBooleanArray;

/**
 * Holds an on/off state for each index.
 */
public class Toggle {
    public SparseBooleanArray states = new SparseBooleanArray();

    public void set(int index, boolean on) {
        states.put(index, on);
    }
}
