package unnamed;

/**
 * Runs when a unit's cast time is over: if its cast bar is still the one shown, the bar goes and
 * the view leaves the casting state.
 */
public class PlaybackCallback implements Runnable {
    public final MapActorView view;
    public final MapActorView owner;
    public final QuadRenderer bar;

    public PlaybackCallback(MapActorView view, MapActorView owner, QuadRenderer bar) {
        this.view = view;
        this.owner = owner;
        this.bar = bar;
    }

    @Override
    public void run() {
        if (this.view.pathAction == this.bar) {
            this.view.pathAction = null;
            this.owner.actionState = 0;
        }
    }
}
