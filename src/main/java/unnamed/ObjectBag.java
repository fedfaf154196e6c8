package unnamed;

import java.util.ArrayList;

/**
 * A bag of objects.
 */
public class ObjectBag<T> {
    public ArrayList<T> items = new ArrayList<>();

    public boolean add(T object) {
        return items.add(object);
    }
}
