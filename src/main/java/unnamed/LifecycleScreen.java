package unnamed;

/**
 * Notes that it was told to stop.
 */
public class LifecycleScreen {
    public boolean stopped;

    public void onStop() {
        stopped = true;
    }
}
