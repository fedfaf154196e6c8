package unnamed;

/** TODO */
public class SkillCastTask {
    public SkillCastTask(PlayerUnit p0, MapActorView p1, EffectCode p2, PlaybackState p3, long p4, MapActorView p5, short p6, short p7, short p8) {
    }

    public SkillCastTask() {
    }

}
