package unnamed;

/**
 * Keeps the last block of bytes it is handed.
 */
public class ByteConsumer {
    public byte[] data;

    public void accept(byte[] block) {
        data = block;
    }
}
