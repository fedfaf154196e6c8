package unnamed;

/**
 * Notes that it was told to pause.
 */
public class PausableView {
    public boolean paused;

    public void onPause() {
        paused = true;
    }
}
