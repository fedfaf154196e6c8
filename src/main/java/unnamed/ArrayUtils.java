package unnamed;

/**
 * Makes object arrays of a given size.
 */
public class ArrayUtils {

    public Object[] newArray(int size) {
        return new Object[size];
    }
}
