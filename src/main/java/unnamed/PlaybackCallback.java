package unnamed;

/** TODO */
public class PlaybackCallback {
    public PlaybackCallback(MapActorView p0, MapActorView p1, QuadRenderer p2) {
    }

    public PlaybackCallback() {
    }

}
