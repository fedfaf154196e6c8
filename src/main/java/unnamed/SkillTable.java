package unnamed;

import java.util.HashMap;

/**
 * The names of the skills by id, with the text shown when a skill waits for its target.
 */
public class SkillTable {
    public final HashMap<Integer, TextInfo> skills = new HashMap<Integer, TextInfo>();

    public void put(int id, String name, String text) {
        this.skills.put(id, new TextInfo(name, text));
    }

    /** The skill's entry; an unknown id gets one named by its number. */
    public TextInfo lookup(int id) {
        TextInfo info = this.skills.get(id);
        if (info == null) {
            String name = String.valueOf(id);
            info = new TextInfo(name, name);
        }
        return info;
    }
}
