package unnamed;

/**
 * Makes object arrays of a given length; a negative length gives an empty one.
 */
public class ArrayFactory {
    public Object[] newArray(int size) {
        return new Object[Math.max(0, size)];
    }
}
