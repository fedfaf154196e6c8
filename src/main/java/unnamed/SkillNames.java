package unnamed;

import java.util.HashMap;

/**
 * Skill names by skill id, as the skill name table of the data folder (data\\skillnametable.txt,
 * id#name# lines) lists them.
 */
public class SkillNames {
    public final HashMap<Integer, SkillInfo> skills = new HashMap<Integer, SkillInfo>();

    public SkillNames() {
    }

    /** Reads the skill name table; a data folder without one leaves the table empty. */
    public SkillNames(AssetSource assets) {
        AppContext.context.status.showStatus("Reading skillnametable...");
        byte[] contents = assets.read("data\\skillnametable.txt");
        if (contents == null)
            return;
        String[] fields = DigestHolder.splitText(DigestHolder.decodeSkipping(contents, 1), true, "#");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            SkillInfo info = new SkillInfo();
            info.id = Integer.parseInt(fields[i].trim());
            info.name = fields[i + 1].trim();
            skills.put(info.id, info);
        }
    }

    public SkillInfo get(int skillId) {
        return skills.get(skillId);
    }

    public SkillInfo find(int skillId) {
        return get(skillId);
    }

    public String nameOf(int skillId) {
        SkillInfo info = skills.get(skillId);
        return info == null ? String.valueOf(skillId) : info.name;
    }
}
