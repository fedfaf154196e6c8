package unnamed;

public class PlaybackSpeedTool
extends TrackedPoint {
    public PlaybackSpeedTool(AudioHandler audioHandler) {
        // Speed settings are read from the shared player at construction, so AppContext.player
        // must already be set.
        super(audioHandler, AppContext.player.settings.speeds, TimedAnimation.DEFAULT);
        this.setLimit(10);
        this.step = 1;
        this.maxValue = 20;
    }
}
