package unnamed;

/**
 * Notes that it was told to run.
 */
public class SeekBarFallback {
    public boolean ran;

    public void run() {
        ran = true;
    }
}
