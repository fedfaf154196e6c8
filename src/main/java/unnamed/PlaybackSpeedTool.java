package unnamed;

public class PlaybackSpeedTool
extends TrackedPoint {
    /** The frame the arrows stop at, how many frames one change moves, and the last frame. */
    public int limit;
    public int step;
    public int maxValue;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public PlaybackSpeedTool(AudioHandler audioHandler) {
        // Speed settings are read from the shared player at construction, so AppContext.player
        // must already be set.
        super(audioHandler, AppContext.player.settings.speeds, TimedAnimation.DEFAULT_OFFSET);
        this.setLimit(10);
        this.step = 1;
        this.maxValue = 20;
    }
}
