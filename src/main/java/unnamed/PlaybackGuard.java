package unnamed;

/**
 * Notes that it was told to check or run.
 */
public class PlaybackGuard {
    public boolean checked;
    public boolean ran;

    public void check() {
        checked = true;
    }

    public void run() {
        ran = true;
    }
}
