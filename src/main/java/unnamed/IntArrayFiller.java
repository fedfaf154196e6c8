package unnamed;

import java.util.Arrays;

/**
 * Fills an int array with the value it holds.
 */
public class IntArrayFiller {
    public int value;

    public void fill(int[] data) {
        Arrays.fill(data, value);
    }
}
