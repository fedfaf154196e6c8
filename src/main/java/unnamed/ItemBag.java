package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A bag of items.
 */
public class ItemBag {
    public ArrayList<Object> items = new ArrayList<>();

    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
