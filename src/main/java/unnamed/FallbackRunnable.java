package unnamed;

/**
 * Notes that it was told to run.
 */
public class FallbackRunnable {
    public boolean ran;

    public void run() {
        ran = true;
    }
}
