package unnamed;

/**
 * A skill a unit used on another (0x9CB): the skill's effect plays on the target, with its hit
 * effect when it took.
 */
public class UnitEffectHandler {
    public static void onEffect(short skillId, short level, int targetId, int sourceId, byte result) {
        BattleView battle = AppContext.battle;
        if (battle == null)
            return;
        SkillData[] skills = SkillData.skills;
        SkillData skill = skillId >= 0 && skillId < skills.length ? skills[skillId] : null;
        MapActorView target = battle.findActor(targetId);
        MapActorView source = battle.findActor(sourceId);
        AudioHandler.playSkill(skill, target, source, level, 0, 0, result != 0);
    }
}
