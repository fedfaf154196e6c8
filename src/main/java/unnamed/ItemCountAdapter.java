package unnamed;

import java.util.ArrayList;

/**
 * Counts the items of a list.
 */
public class ItemCountAdapter {
    public ArrayList<Object> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }
}
