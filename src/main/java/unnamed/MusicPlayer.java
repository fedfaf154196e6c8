package unnamed;

/**
 * Notes that it was told to pause or stop.
 */
public class MusicPlayer {
    public boolean paused;
    public boolean stopped;

    public void pause() {
        paused = true;
    }

    public void stop() {
        stopped = true;
    }
}
