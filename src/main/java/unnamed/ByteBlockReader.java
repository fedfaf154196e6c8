package unnamed;

/**
 * Reads from the bytes it holds into a block, moving its position on.
 */
public class ByteBlockReader {
    public byte[] data = new byte[0];
    public int position;

    public int read(byte[] block) {
        int n = Math.min(block.length, data.length - position);
        System.arraycopy(data, position, block, 0, n);
        position += n;
        return n;
    }
}
