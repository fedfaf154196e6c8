package unnamed;

/**
 * Notes that it was told to ping.
 */
public class ShutdownProbe {
    public boolean answered;

    public void ping() {
        answered = true;
    }
}
