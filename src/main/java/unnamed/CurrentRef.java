package unnamed;

/**
 * Holds its current object.
 */
public class CurrentRef {
    public Object current;

    public Object getCurrent() {
        return current;
    }
}
