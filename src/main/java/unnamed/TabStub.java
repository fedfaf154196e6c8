package unnamed;

/**
 * Notes that it was told to close.
 */
public class TabStub {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
