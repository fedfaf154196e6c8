package unnamed;

import java.util.ArrayList;

/**
 * A list of elements.
 */
public class ElementList<T> {
    public ArrayList<T> items = new ArrayList<>();

    public boolean add(T element) {
        return items.add(element);
    }
}
