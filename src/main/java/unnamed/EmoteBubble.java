package unnamed;

/**
 * An emotion shown over a unit: its number, when it started, and whether it was cancelled (a
 * cancelled bubble is not drawn again).
 */
public class EmoteBubble {
    public final MapActorView view;
    public boolean cancelled;
    public int id;
    public long startTime;

    public EmoteBubble(MapActorView view, int id) {
        this.view = view;
        this.id = id;
        this.startTime = System.currentTimeMillis();
    }
}
