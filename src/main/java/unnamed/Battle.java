package unnamed;

/**
 * The battle scene as the packet handlers see it (BattleView): the view of a unit by id. The
 * guard branches' attach keeps the effect state handed to it.
 */
public class Battle {
    public EffectState attached;
    public boolean attachedActive;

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
