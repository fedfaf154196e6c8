package unnamed;

/**
 * Notes that it was told to run.
 */
public class LayoutFallback {
    public boolean ran;

    public void run() {
        ran = true;
    }
}
