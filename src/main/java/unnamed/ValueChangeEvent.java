/*
 * Event object tied to a source, with constructors that take an old value as an int or a String
 * and a new value as a String.
 */
package unnamed;

import java.util.EventObject;

public class ValueChangeEvent extends EventObject {
    public ValueChangeEvent(Object source, int oldValue, String newValue) {
        super(source);
    }

    public ValueChangeEvent(Object source, String oldValue, String newValue) {
        super(source);
    }
}
