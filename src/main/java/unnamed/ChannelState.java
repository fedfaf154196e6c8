package unnamed;

/**
 * Notes that it was told to dispose.
 */
public class ChannelState {
    public boolean disposed;

    public void dispose() {
        disposed = true;
    }
}
