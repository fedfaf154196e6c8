package unnamed;

/**
 * Creates arrays of the asked size.
 */
public class ArrayCreator {
    public Object[] newArray(int size) {
        return new Object[Math.max(0, size)];
    }
}
