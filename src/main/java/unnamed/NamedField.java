package unnamed;

import java.util.LinkedList;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class NamedField {
    public int calls;
    public Object[] last;

    public NamedField(LinkedList p0) {
        this.last = new Object[]{p0};
    }

    public NamedField() {
    }
}
