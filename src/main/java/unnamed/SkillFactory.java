package unnamed;

/**
 * Builds the entries of the skill table: a plain skill starts with no cast effects, a spell
 * starts with the cast-begin effect.
 */
public class SkillFactory {

	public static SkillData createSkill() {
		return new SkillData().clearEffects();
	}

	public static SkillData createSkillCopy() {
		return new SkillData().beginSpell();
	}
}
