package unnamed;

/**
 * Notes that it was told to shutdown.
 */
public class Closer {
    public boolean shutDown;

    public void shutdown() {
        shutDown = true;
    }
}
