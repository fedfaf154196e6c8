package unnamed;

import java.util.TreeSet;

/**
 * Counts the changes to the inventory: each update counts one and flags the changed inventory
 * index, so the inventory window redraws those cells when it is next brought up to date.
 */
public class FlaggedCounter {
    public int count;
    public TreeSet<Integer> flagged = new TreeSet<>();

    public void update(int index) {
        this.count++;
        this.flagged.add(index);
    }
}
