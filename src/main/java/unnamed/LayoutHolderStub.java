package unnamed;

/**
 * Holds a layout's two flag bytes; clear sets both.
 */
public class LayoutHolderStub {
    public byte first;
    public byte second;

    public void clear(byte first, byte second) {
        this.first = first;
        this.second = second;
    }
}
