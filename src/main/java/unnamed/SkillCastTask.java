package unnamed;

/**
 * Shows a unit casting a skill: the cast effect plays on the caster's view for the cast time, and
 * the cast's playback state ends with it. Runs on the background executor.
 */
public class SkillCastTask implements Runnable {
    public final PlayerUnit caster;
    public final MapActorView source;
    public final EffectCode code;
    public final PlaybackState state;
    public final long duration;
    public final MapActorView target;
    public final short x;
    public final short y;
    public final short skillId;

    public SkillCastTask(PlayerUnit caster, MapActorView source, EffectCode code, PlaybackState state, long duration, MapActorView target, short x, short y, short skillId) {
        this.caster = caster;
        this.source = source;
        this.code = code;
        this.state = state;
        this.duration = duration;
        this.target = target;
        this.x = x;
        this.y = y;
        this.skillId = skillId;
    }

    @Override
    public void run() {
        long start = this.state.startTime;
        this.state.endTime = start + this.duration;
        if (this.source != null) {
            this.source.play(this.source, this.code, null, null, this.skillId, start, this.state.endTime);
        }
    }
}
