package unnamed;

/**
 * The battle scene as the packet handlers see it (BattleView): the view of a unit by id. The
 * guard branches' attach keeps the effect state handed to it.
 */
public class Battle {
    public EffectState attached;
    public boolean attachedActive;
    /** What the map's scene draws, with its texture atlas. */
    public SceneBatches scene = new SceneBatches();
    /** The overlay matrix the bars over the units are drawn with; none until the view has one. */
    public GlMatrix matrix;
    /** The camera's transform, set by the game loop each frame and read by the scene passes. */
    public GlMatrix cameraTransform = new GlMatrix();
    /** Where GL work is queued (read as battle.tasks). */
    public Battle tasks = this;

    /** The last round trip time the server told, in milliseconds. */
    public int ping;

    public void setPing(int ping) {
        this.ping = ping;
    }

    /** Runs the task on the GL thread with the next frame, or here when there is no game view. */
    public void addPending(Runnable task) {
        if (AppContext.resources != null) {
            AppContext.resources.enqueue(task);
        } else {
            task.run();
        }
    }

    /** The point in screen pixels the world point shows at; the view answers it. */
    public Vector2 projectToScreen(Vector3 point) {
        return new Vector2();
    }

    /** The screen point of a world position, as the overlays place themselves. */
    public ListViewFallback findLayer(Vector3 position) {
        Vector2 point = projectToScreen(position);
        return new ListViewFallback(point.x, point.y);
    }

    /** The view of the unit with this id, or null (read as findActor). */
    public MapActorView findActor(int id) {
        return getActorView(id);
    }

    /** The view of the unit with this id; a scene with no units has none. */
    public MapActorView getActorView(int id) {
        return null;
    }

    /** The view of the unit with this id, or null. */
    public MapActorView getActor(int id) {
        return getActorView(id);
    }

    public void attach(EffectState state, boolean active) {
        this.attached = state;
        this.attachedActive = active;
    }
}
