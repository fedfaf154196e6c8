package unnamed;

/**
 * Notes that it was told to close.
 */
public class PanelState {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
