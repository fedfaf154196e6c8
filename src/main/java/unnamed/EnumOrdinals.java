package unnamed;

/**
 * Value tables of the enums stored as plain ints (value = ordinal + 1).
 */
public final class EnumOrdinals {
    /** The values 1..count, in ordinal order; e.g. range(3) gives {1, 2, 3}. */
    public static int[] range(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
