package unnamed;

/**
 * Maps a playback mode to its case in Playback.indexAt: 0 holds the requested frame, 1 stops on
 * the last frame, 2 wraps; any other mode takes the default (-1).
 */
public class UnitPlaybackModes {
    public static int lookup(int mode) {
        return mode >= 0 && mode <= 2 ? mode : -1;
    }
}
