package unnamed;

/**
 * A drawn body: its texture, facing, hit points and the state the server sends for it (effect
 * flags, body and health state). Actor builds the map's units on it; SkillEffect uses a bare one
 * for its shadow.
 */
public class Unit extends GameObject {
    public EffectTexture texture;
    public int dir;
    public int hp;
    public int flags;
    public short bodyState;
    public short healthState;
    public int extra;
    /** Set when an update changed the body, so its view redraws. */
    public boolean dirty;

    public Unit() {
    }

    public Unit(EffectTexture texture) {
        this.texture = texture;
    }

    /** A new body with the same texture and state. */
    public Unit copy() {
        Unit copy = new Unit(this.texture);
        copy.dir = this.dir;
        copy.hp = this.hp;
        copy.flags = this.flags;
        copy.bodyState = this.bodyState;
        copy.healthState = this.healthState;
        copy.extra = this.extra;
        return copy;
    }

    /** Takes the state the server sent; redraw marks the body for its view. */
    public void applyUpdate(int flags, short bodyState, short healthState, int extra, boolean redraw) {
        this.flags = flags;
        this.bodyState = bodyState;
        this.healthState = healthState;
        this.extra = extra;
        this.dirty = redraw;
    }
}
