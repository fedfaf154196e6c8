package unnamed;

/**
 * The model instances that passed the view test this frame, in the order they are drawn.
 */
public class IntArrayCache {
    public final SceneDrawState owner;
    public Actor2[] actors = new Actor2[0];
    public int actorCount;

    public IntArrayCache(SceneDrawState owner) {
        this.owner = owner;
    }
}
