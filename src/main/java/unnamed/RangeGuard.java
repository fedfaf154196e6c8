package unnamed;

/**
 * Checks that an index lies within a size.
 */
public class RangeGuard {
    public boolean check(int index, int size) {
        return index >= 0 && index < size;
    }
}
