package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * An iterable with nothing in it.
 */
public class EmptyIterable {
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }
}
