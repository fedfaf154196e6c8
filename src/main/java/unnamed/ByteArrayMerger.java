package unnamed;

import java.util.Arrays;

/**
 * Joins two byte arrays into one.
 */
public class ByteArrayMerger {
    public byte[] merge(byte[] first, byte[] second) {
        byte[] merged = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }
}
