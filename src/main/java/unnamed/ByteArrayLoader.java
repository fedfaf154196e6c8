package unnamed;

/**
 * Keeps a copy of the bytes it loads.
 */
public class ByteArrayLoader {
    public byte[] data;

    public void load(byte[] source) {
        data = source.clone();
    }
}
