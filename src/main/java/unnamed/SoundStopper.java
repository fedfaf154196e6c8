package unnamed;

/**
 * Notes that it was told to stop.
 */
public class SoundStopper {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
