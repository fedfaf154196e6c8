package unnamed;

import java.util.HashMap;

/**
 * Skill names by skill id.
 */
public class SkillNames {
    public final HashMap<Integer, SkillInfo> skills = new HashMap<Integer, SkillInfo>();

    public SkillInfo get(int skillId) {
        return skills.get(skillId);
    }

    public SkillInfo find(int skillId) {
        return get(skillId);
    }

    public String nameOf(int skillId) {
        SkillInfo info = skills.get(skillId);
        return info == null ? null : info.name;
    }
}
