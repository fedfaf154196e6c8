package unnamed;

/**
 * An effect playing on a unit: its code, the unit that cast it, where it goes from and to, its
 * level, when it started and how long it lasts (0 for as long as its prims live), the prims that
 * draw it and the resource they use. BattleView updates it each frame and drops it once it is
 * finished. The statics are shared by all effects of a frame.
 */
public class EffectHost {
    /** The up direction the effects' billboards are turned with. */
    public static final Vector3 UP_AXIS = new Vector3(new float[]{0f, 1f, 0f});
    public static GlMatrix sharedMatrix = GlMatrix.identity();
    public static MeshBuffers meshBuffers;

    public EffectCode code;
    public MapActorView source;
    public Vector3 from;
    public Vector3 to;
    public int level;
    public long startTime;
    public long duration;
    /** Set to 1 to end the effect at its next update. */
    public int lifetime;
    public EffectPrim[] prims;
    public CachedResource resource;
    public boolean finished;

    /** Advances every prim to the time; a lifetime of 1 ends them all. */
    public void update(long time) {
        EffectPrim[] current = this.prims;
        if (current == null) {
            return;
        }
        if (this.lifetime == 1) {
            for (EffectPrim prim : current) {
                if (prim != null) {
                    prim.release();
                }
            }
            this.prims = null;
            return;
        }
        for (EffectPrim prim : current) {
            if (prim != null) {
                prim.update(time);
            }
        }
    }

    /** Where the effect shows: its target point, else its caster, else its start point. */
    public Vector3 getPosition() {
        if (this.to != null) {
            return this.to;
        }
        if (this.source != null) {
            return this.source.position;
        }
        return this.from != null ? this.from : new Vector3();
    }

    /** Where the effect looks from: its start point, else its caster. */
    public Vector3 getCenter() {
        if (this.from != null) {
            return this.from;
        }
        return this.source != null ? this.source.position : new Vector3();
    }

    /** Drops the shared mesh buffers of the last frame. */
    public static void clearCache() {
        meshBuffers = null;
    }
}
