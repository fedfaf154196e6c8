package unnamed;

/**
 * Notes that it was told to run.
 */
public class HoverFallback {
    public boolean ran;

    public void run() {
        ran = true;
    }
}
