package unnamed;

/**
 * The states of a unit's walk, stored as plain ints (value = ordinal + 1): 1 walks on, 3 has
 * stopped (arrived or blocked).
 */
public final class WalkStatus {
    /** The ordinal of a walk state value; e.g. 3 (arrived) gives 2. */
    public static int ordinalOf(int value) {
        return value - 1;
    }
}
