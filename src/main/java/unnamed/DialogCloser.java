package unnamed;

/**
 * Notes that it was told to close.
 */
public class DialogCloser {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
