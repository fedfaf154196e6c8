package unnamed;

/** TODO */
public class EmoteBubble {
    public boolean cancelled;
    public int id;

    public EmoteBubble(MapActorView p0, int p1) {
    }

    public EmoteBubble() {
    }

}
