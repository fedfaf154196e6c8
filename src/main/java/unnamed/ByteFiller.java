package unnamed;

import java.util.Arrays;

/**
 * Fills a byte array with the byte it holds.
 */
public class ByteFiller {
    public byte value;

    public void fill(byte[] data) {
        Arrays.fill(data, value);
    }
}
