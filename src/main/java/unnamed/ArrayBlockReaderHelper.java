package unnamed;

import java.util.Arrays;

/**
 * Fills a block with the byte it holds.
 */
public class ArrayBlockReaderHelper {
    public byte value;

    public void fillBytes(byte[] block) {
        Arrays.fill(block, value);
    }
}
